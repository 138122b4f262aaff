/*
 * Hosts five fragment pages in a ViewPager2 that cannot be swiped, and keeps the pager and five
 * radio buttons in step in both directions. A checked button moves the pager. A page change checks
 * its button with the listener detached, so the two updates never call each other back. onCreate
 * creates an activity-scoped PixelSharedViewModel, which the pages read from. gotoThreeFra fills
 * that model and then jumps to page index 2. gotoThreeFra needs onCreate to have run first,
 * because before that sharedViewModel is null.
 */
package com.prilania.neweditdraw1889.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prilania.neweditdraw1889.databinding.ActivityMainBinding;
import com.prilania.neweditdraw1889.entitys.BrandEntity;
import com.prilania.neweditdraw1889.ui.mime.main.fra.FourMainFragment;
import com.prilania.neweditdraw1889.ui.mime.main.fra.MyMainFragment;
import com.prilania.neweditdraw1889.ui.mime.main.fra.OneMainFragment;
import com.prilania.neweditdraw1889.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.neweditdraw1889.ui.mime.main.fra.TwoMainFragment;
import com.prilania.neweditdraw1889.ui.mime.viewmodel.PixelSharedViewModel;
import com.xlxbs.knmf.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenterApi> implements MainView {

    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private FourMainFragment fourFra;
    private MyMainFragment myFra;

    /**
     * onPageSelected reads this list by pager position, so its order must match mFragmentList:
     * index 0 is rbOne with oneFra, up to index 4 for rbMy with myFra.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    // 共享的 ViewModel
    private PixelSharedViewModel sharedViewModel;

    /**
     * Writes the pixel data before switching pages, so any observer of the shared model already
     * holds the new values when index 2 (threeFra in mFragmentList) is shown. It also checks
     * rbThree, through onPageSelected.
     */
    public void gotoThreeFra(String imagePath, String gridSize, BrandEntity brandEntity, int[][] pixelColors) {
        sharedViewModel.setPixelData(imagePath, gridSize, brandEntity, pixelColors);
        binding.mainPage.setCurrentItem(2);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

        // 初始化 ViewModel（用 Activity 作用域，确保多个 Fragment 共享）
        sharedViewModel = new ViewModelProvider(this).get(PixelSharedViewModel.class);
    }

    @Override
    public void initView() {

        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        fourFra = FourMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(fourFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbFour);
        radiobuttons.add(binding.rbMy);

        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this,mFragmentList);
        // With five pages, a limit of 4 keeps every other page within range of the current one.
        // Fragments and their view-model observers therefore stay alive while the user switches
        // tabs.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(mainPager2Adapter);
        // With swiping off, the page changes only through setCurrentItem, which is called from the
        // radio listener or from gotoThreeFra.
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Calling setChecked with the listener attached would fire onCheckedChanged, which
                // calls setCurrentItem again. Detaching the listener first avoids that round trip.
                // The button still gets checked when the page was changed in code, for example by
                // gotoThreeFra.
                RadioButton button = radiobuttons.get(position);
                button.setOnCheckedChangeListener(null);
                button.setChecked(true);
                button.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });

        //监听

        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbFour.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);

        CoreManager.getInstance().onMainInit(this);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Acts only when isChecked is true. When a button is unchecked as another one becomes checked,
     * the call arrives with false and is ignored. The ids map to pager indices 0–4 in the same
     * order as radiobuttons, and any other id does nothing.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                switch (compoundButton.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_four:
                        binding.mainPage.setCurrentItem(3);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(4);
                        break;
                }
            }
        }
    };

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void networkstateChange(boolean isConnected) {
    }
}
