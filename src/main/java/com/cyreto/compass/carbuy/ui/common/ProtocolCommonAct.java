/*
 * Shows one of two legal texts built into the app, chosen by the "from" string extra, which also
 * becomes the title. initializeVariate reads the extra. initializeNavigation and initializeView
 * both use the stored value, so they depend on it being read first. Nothing is fetched from the
 * server, so the screen works offline.
 */
package com.cyreto.compass.carbuy.ui.common;

import android.widget.TextView;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.base.BaseAppActivity;

/**
 * 描述:用户协议 / 隐私政策
 * The "from" extra names the document ("用户协议" or "隐私政策") and becomes the title. The texts
 * are kept in the app, so the screen needs neither a login nor the server.
 */
public class ProtocolCommonAct extends BaseAppActivity {
    /**
     * The raw "from" extra, or null when the intent carries none.
     */
    private String from;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_protocol_common, 1};
    }

    @Override
    protected void initializeVariate() {
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        TextView tvContent = bindViewById(R.id.tvContent);
        // Only the exact string 隐私政策 selects the privacy policy. Any other value, including 用户协议
        // and null, shows the user agreement. The constant sits on the left, so a null from does
        // not throw.
        if ("隐私政策".equals(from)) {
            tvContent.setText(getPrivacyText());
        } else {
            tvContent.setText(getUserProtocolText());
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    /**
     * A constant literal with no placeholders, in which sections are separated by a blank line
     * made of two newlines.
     */
    private String getUserProtocolText() {
        return "欢迎使用本平台。本平台是一个二手车在线竞拍平台，为用户提供车辆信息浏览、参与竞拍、发布车辆和订单管理等服务。\n\n"
                + "一、注册与账号\n"
                + "用户需使用本人手机号注册，并妥善保管账号和密码。通过该账号进行的出价、下单等操作均视为用户本人的行为。\n\n"
                + "二、竞拍规则\n"
                + "用户参与竞拍前应仔细阅读竞拍须知。出价一经提交即不可撤回，竞拍结束时出价最高者中标，并应按约定完成付款和车辆交接。\n\n"
                + "三、车辆信息\n"
                + "平台展示的车辆信息由卖方提供，平台尽力核实，但用户应在出价前自行了解车辆状况。\n\n"
                + "四、用户义务\n"
                + "用户不得发布虚假车辆信息，不得恶意出价或扰乱竞拍秩序。违反本协议的，平台有权限制或停止提供服务。\n\n"
                + "五、其他\n"
                + "平台可根据业务需要修改本协议，修改后的协议将在应用内公布。继续使用本平台即表示同意修改后的协议。";
    }

    /**
     * Built the same way as the user agreement: fixed text, with a double newline between numbered
     * sections.
     */
    private String getPrivacyText() {
        return "我们重视您的个人信息保护。本政策说明在您使用本二手车竞拍平台时，我们收集和使用哪些信息。\n\n"
                + "一、我们收集的信息\n"
                + "1. 手机号码：用于注册、登录、接收验证码以及交易联系。\n"
                + "2. 出价记录：您在竞拍中的每次出价及其时间，用于确定竞拍结果。\n"
                + "3. 订单信息：中标后生成的订单、付款及车辆交接情况。\n"
                + "4. 您主动提交的资料，例如实名认证信息、发布车辆时上传的照片和视频。\n\n"
                + "二、信息的使用\n"
                + "上述信息仅用于提供竞拍、订单和客户服务，以及保障交易安全，不会用于与本平台服务无关的用途。\n\n"
                + "三、信息的保存与保护\n"
                + "我们采取合理的安全措施保存您的信息，仅在提供服务所必需的期限内保留。\n\n"
                + "四、权限说明\n"
                + "应用会在需要时申请存储、相机和拨打电话等权限，您可以在系统设置中随时关闭。\n\n"
                + "五、您的权利\n"
                + "您可以查询、更正您的个人资料，也可以联系客服注销账号。";
    }
}
