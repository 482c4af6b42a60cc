package com.cyreto.compass.carbuy.ui.huanxin;

import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.cyreto.compass.carbuy.common.Constants;
import com.cyreto.compass.znzlibray.common.DataManager;

/**
 * Builds the extras of the customer-service chat: who the visitor is and which queue serves it.
 */
public class DemoMessageHelper {

    /**
     * The logged-in user as the agent sees them, from the profile saved at login.
     */
    public static VisitorInfo createVisitorInfo(DataManager dataManager) {
        // The user name fills both the nickname and the name. Both are whatever was saved at
        // login.
        String userName = dataManager.readTempData(Constants.User.USERNAME);
        return ContentFactory.createVisitorInfo(null)
                .nickName(userName)
                .name(userName)
                .phone(dataManager.readTempData(Constants.User.TELNO));
    }

    public static QueueIdentityInfo createQueueIdentity(String queueName) {
        // Only the queue's name is set on the identity.
        return ContentFactory.createQueueIdentityInfo(null).setName(queueName);
    }
}
