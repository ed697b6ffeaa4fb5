// Stands in for the maker's app framework: its user agreement and privacy policy screen.
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/** Shows the text that the extra "type" names, filled with the extras "replayAppName" and "replayCompanyName". */
public class UserPrivacyOrAgreementActivity extends FragmentActivity {

    public enum PRIVACY {agreement, privacy}

    private static final String AGREEMENT = "《%1$s用户协议》\n\n%1$s由%2$s提供。使用本应用即表示您同意本协议；"
            + "请勿利用本应用传输违法内容，您传输的文件只在您的设备之间传递。";
    private static final String PRIVACY_TEXT = "《%1$s隐私政策》\n\n%2$s重视您的隐私。%1$s只在您的设备上处理您选择的文件、"
            + "图片和联系人，不收集也不上传您的个人信息。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        String appName = getIntent().getStringExtra("replayAppName");
        String company = getIntent().getStringExtra("replayCompanyName");
        String text = PRIVACY.privacy.name().equals(type) ? PRIVACY_TEXT : AGREEMENT;
        TextView content = new TextView(this);
        content.setPadding(40, 40, 40, 40);
        content.setText(String.format(text, appName, company));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }
}
