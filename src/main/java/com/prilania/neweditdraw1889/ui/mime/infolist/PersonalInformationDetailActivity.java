/*
 * Shows a titled list of the entries passed in through start. initView puts the "title" extra into
 * the title bar and the "list" extra into a vertical RecyclerView with
 * PersonalInformationDetailAdapter. The title-bar back icon closes the screen.
 */
package com.prilania.neweditdraw1889.ui.mime.infolist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.neweditdraw1889.databinding.ActivityUserPersonalInformationDetailBinding;
import com.prilania.neweditdraw1889.entitys.PersonalInformationEntity;
import com.prilania.neweditdraw1889.ui.adapter.PersonalInformationDetailAdapter;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields behind one row of a personal-information list, passed in as "title" and "list".
 */
public class PersonalInformationDetailActivity extends BaseActivity<ActivityUserPersonalInformationDetailBinding, BasePresenter> {

    /**
     * The parameter is an ArrayList because putExtra needs a Serializable; its elements are
     * Serializable PersonalInformationEntity objects, so the whole list can be written into the
     * Intent.
     */
    public static void start(Context context, String title, ArrayList<PersonalInformationEntity> list) {
        Intent intent = new Intent(context, PersonalInformationDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_user_personal_information_detail);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        binding.include.setTitleStr(getIntent().getStringExtra("title"));
        // getSerializableExtra returns a plain Serializable, so this cast is unchecked. start
        // always puts an ArrayList of PersonalInformationEntity under this key.
        List<PersonalInformationEntity> list = (List<PersonalInformationEntity>) getIntent().getSerializableExtra("list");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(new PersonalInformationDetailAdapter(mContext, list, R.layout.item_base_personal_information_list));
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the title-bar back icon is acted on; clicks from any other view are ignored.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }
}
