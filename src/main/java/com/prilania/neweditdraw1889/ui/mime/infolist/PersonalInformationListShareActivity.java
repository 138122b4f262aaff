/*
 * Lists third parties and what each receives, using the same table shape as
 * PersonalInformationListActivity.DATA and its static showList. Cards, detail titles and detail
 * rows are therefore built the same way; only the screen title and the labels before the fourth
 * and fifth card lines differ.
 */
package com.prilania.neweditdraw1889.ui.mime.infolist;

import android.os.Bundle;
import android.view.View;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.neweditdraw1889.databinding.ActivityUserPersonalInformationListShareBinding;
import com.xlxbs.knmf.R;

/**
 * 第三方信息共享清单: one card per third party; a card opens the list of what it receives.
 */
public class PersonalInformationListShareActivity extends BaseActivity<ActivityUserPersonalInformationListShareBinding, BasePresenter> {

    // {第三方, 使用目的, 使用场景, 共享方式, 共享信息}, then the detail rows {字段, 用途, 场景, 方式}
    static final String[][][] DATA = {
            {{"图纸数据服务（data.example）", "获取图纸库数据及图纸图片", "首次启动、打开图纸详情时", "网络接口传输", "网络请求信息（IP地址、请求时间）"},
                    {"IP地址", "返回图纸数据", "请求图纸数据时", "网络接口传输"},
                    {"请求时间", "返回图纸数据", "请求图纸数据时", "网络接口传输"}},
            {{"PictureSelector 图片选择SDK", "选择图片和拍照", "生成页选择图片或拍照时", "SDK在本机处理，不上传", "相册图片、相机照片"},
                    {"相册图片", "列出并选择图片", "生成页从相册选择图片时", "SDK在本机处理"},
                    {"相机照片", "拍照并返回照片", "生成页选择拍照时", "SDK在本机处理"}},
            {{"Glide 图片加载SDK", "加载并显示图片", "浏览图纸库、预览所选图片时", "SDK在本机处理，不上传", "图片地址、图片文件"},
                    {"图片地址", "下载并缓存图片", "浏览图纸库时", "SDK在本机处理"},
                    {"图片文件", "显示所选图片和历史记录", "预览图片、查看历史记录时", "SDK在本机处理"}},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list_share);
    }

    @Override
    public void initView() {
        // With these labels, the first card's text4 reads "共享方式：网络接口传输". Tapping it opens a detail
        // screen titled with that entry's name and two rows, IP地址 and 请求时间.
        PersonalInformationListActivity.showList(mContext, binding.include, binding.recyclerView, "第三方信息共享清单", DATA, "共享方式：", "共享信息：");
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back icon in the title bar finishes the screen; other ids fall through.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
