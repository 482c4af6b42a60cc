// Stand-in for the Hyphenate customer-service SDK (com.hyphenate.helpdesk.model, outside code not
// served here): the service queue a chat is routed to, by name; passed to the chat screen as an
// Intent extra.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class QueueIdentityInfo implements Serializable {

    private String name;

    public QueueIdentityInfo setName(String name) {
        this.name = name;
        return this;
    }
}
