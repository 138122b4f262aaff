/*
 * The "my" page. initView writes App.UNDEFINED_VALUE into txIcp and sets stGxh from
 * CoreManager.isPersonalizedOn. It then writes each toggle back through setPersonalizedOn, and
 * hides llYinsiSetting. bindEvent routes binding clicks to onClickCallback, which opens an
 * activity chosen by the clicked view's id, or the agreement/privacy page with its extras.
 * onResume reports PageKeys.MY_PAGE.
 */
package com.prilania.neweditdraw1889.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.prilania.neweditdraw1889.common.App;
import com.prilania.neweditdraw1889.databinding.FraMainMyBinding;
import com.prilania.neweditdraw1889.ui.mime.infolist.PersonalInformationListActivity;
import com.prilania.neweditdraw1889.ui.mime.infolist.PersonalInformationListShareActivity;
import com.xlxbs.knmf.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter>  {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void initView() {
        binding.txIcp.setText(App.UNDEFINED_VALUE);
        boolean gxh = CoreManager.getInstance().isPersonalizedOn(getActivity());
        // The switch is set before its listener is attached, so the initial sync does not call
        // setPersonalizedOn.
        binding.stGxh.setChecked(gxh);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getInstance().setPersonalizedOn(getActivity(), isChecked);
            }
        });
        // While this row is GONE it cannot be tapped, so the ll_yinsi_setting branch below gets no
        // click from it.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {

        // An id not listed below does nothing.
        int id = v.getId();
        if (id == R.id.ll_mine_about_us) {
            skipAct(AboutActivity.class);
        } else if (id == R.id.ll_personal_information_list) {
            skipAct(PersonalInformationListActivity.class);
        } else if (id == R.id.ll_personal_information_list_share) {
            skipAct(PersonalInformationListShareActivity.class);
        } else if(id==R.id.ll_yinsi_setting){
            new JumpPermissionManagement(getActivity()).jumpPermissionPage();
        } else if (id == R.id.ll_mine_message) {
            skipAct(FeedbackActivity.class);
        } else if (id == R.id.ll_mine_tiaokuan) {
            // Both document branches pass the PRIVACY enum name as "type" and the same two display
            // extras. Only this branch adds app_terms; the privacy branch instead adds channelType
            // and app_privacy.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
            //运营主体
            intent.putExtra("replayCompanyName", "示例运营主体");
            //产品名称
            intent.putExtra("replayAppName", "小龙虾帮手");
            intent.putExtra("app_terms", App.TERMS_URL);//后台协议链接赋值
            startActivity(intent);
        } else if (id == R.id.ll_mine_yinsi) {
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
            //运营主体
            intent.putExtra("replayCompanyName", "示例运营主体");
            //产品名称
            intent.putExtra("replayAppName", "小龙虾帮手");
            intent.putExtra("channelType", App.CHANNEL);
            intent.putExtra("app_privacy", App.PRIVACY_URL);//后台协议链接赋值
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page's key on every resume, including each return from the activities
        // opened above.
        CoreManager.getInstance().onPageResume(getActivity(), PageKeys.MY_PAGE);
    }
}
