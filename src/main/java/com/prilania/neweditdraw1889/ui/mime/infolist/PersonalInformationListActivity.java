/*
 * Builds a two-level list screen from a nested String table. showList turns each entry's header
 * row into a card via toList. Tapping a card opens PersonalInformationDetailActivity, titled with
 * that entry's name and listing its remaining rows as converted by toDetail. showList is static
 * and package-private, and PersonalInformationListShareActivity calls it with its own table and
 * labels.
 */
package com.prilania.neweditdraw1889.ui.mime.infolist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.neweditdraw1889.databinding.ActivityUserPersonalInformationListBinding;
import com.prilania.neweditdraw1889.databinding.LayoutTitleBarBinding;
import com.prilania.neweditdraw1889.entitys.PersonalInformationEntity;
import com.prilania.neweditdraw1889.ui.adapter.PersonalInformationAdapter;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息收集清单: one card per kind of information; a card opens its detail list.
 */
public class PersonalInformationListActivity extends BaseActivity<ActivityUserPersonalInformationListBinding, BasePresenter> {

    // {名称, 使用目的, 使用场景, 收集方式, 信息内容}, then the detail rows {字段, 用途, 场景, 方式}
    static final String[][][] DATA = {
            {{"设备信息", "保障应用稳定运行、适配不同机型", "应用启动及运行期间", "应用自动获取", "设备型号、系统版本、屏幕分辨率"},
                    {"设备型号", "适配界面显示", "应用运行期间", "应用自动获取"},
                    {"系统版本", "适配系统功能", "应用运行期间", "应用自动获取"},
                    {"屏幕分辨率", "适配画布和图片尺寸", "应用运行期间", "应用自动获取"}},
            {{"相册图片", "选择图片生成拼豆图纸、保存导出的图纸", "生成页选择图片、编辑页导出图纸时", "用户主动选择，需存储权限", "用户选择的图片、导出的图纸文件"},
                    {"所选图片", "生成拼豆图纸", "生成页从相册选择图片时", "用户主动选择"},
                    {"导出的图纸", "保存到相册并记录历史", "编辑页保存/导出时", "用户主动保存"}},
            {{"相机照片", "拍照后生成拼豆图纸", "生成页选择拍照时", "用户主动拍摄，需相机权限", "拍摄的照片"},
                    {"拍摄的照片", "生成拼豆图纸", "生成页选择拍照时", "用户主动拍摄"}},
            {{"网络状态", "加载图纸库数据和图纸图片", "首次启动、打开图纸详情时", "应用自动获取", "网络连接状态"},
                    {"网络连接状态", "判断能否加载图纸数据", "首次启动、打开图纸详情时", "应用自动获取"}},
            {{"个性化推荐设置", "记录您对个性化推荐的选择", "我的页切换个性化推荐开关时", "用户主动设置，仅保存在本机", "开关状态"},
                    {"开关状态", "按您的选择开启或关闭个性化推荐", "我的页切换开关时", "用户主动设置"}},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_list);
    }

    @Override
    public void initView() {
        showList(mContext, binding.include, binding.recyclerView, "个人信息收集清单", DATA, "收集方式：", "信息内容：");
    }

    /** Fills a list screen: one card per entry of data; a card opens the detail rows behind it. */
    static void showList(Context context, LayoutTitleBarBinding titleBar, RecyclerView list, String title,
                         String[][][] data, String wayLabel, String contentLabel) {
        titleBar.setTitleStr(title);
        PersonalInformationAdapter adapter = new PersonalInformationAdapter(context, toList(data, wayLabel, contentLabel), R.layout.item_base_personal_information_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The adapter position doubles as an index into data. This holds because toList adds
        // exactly one entity per entry, in order. For example, tapping position 2 opens a screen
        // titled 相机照片 with the single row built from 拍摄的照片.
        adapter.setOnItemClickLitener((view, position, item) ->
                PersonalInformationDetailActivity.start(context, data[position][0][0], toDetail(data[position])));
    }

    private static List<PersonalInformationEntity> toList(String[][][] data, String wayLabel, String contentLabel) {
        List<PersonalInformationEntity> list = new ArrayList<>();
        for (String[][] item : data) {
            String[] s = item[0];
            // Row 0 of each entry must hold at least five strings, or
            // ArrayIndexOutOfBoundsException is thrown while the list is built. Each card gets
            // fixed prefixes for purpose and scene, the caller's labels before the fourth and
            // fifth fields, and "查看详情 ›" as text6.
            list.add(new PersonalInformationEntity(s[0], "使用目的：" + s[1], "使用场景：" + s[2], wayLabel + s[3], contentLabel + s[4], "查看详情 ›"));
        }
        return list;
    }

    private static ArrayList<PersonalInformationEntity> toDetail(String[][] item) {
        ArrayList<PersonalInformationEntity> list = new ArrayList<>();
        // Starting at 1 skips the header row, which already supplied the card and the detail
        // title, so an entry with only a header gives an empty list. Each detail row needs four
        // strings, and text5 and text6 are left empty.
        for (int i = 1; i < item.length; i++) {
            String[] s = item[i];
            list.add(new PersonalInformationEntity(s[0], "用途：" + s[1], "场景：" + s[2], "方式：" + s[3], "", ""));
        }
        return list;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
