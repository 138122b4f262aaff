/*
 * Loads seed media data once per install, keyed by the "initData" preference flag. On a first run,
 * checkInitData shows a loading dialog and fetches in two steps. requestOssUrl sends a request
 * with headers whose reply gives, on code 10000, the URL that requestObject then fetches. That
 * result becomes MediaEntity rows, each tagged at random, which are inserted into the database.
 * The flag is then set and the view told it is done. If the flag is already set, the view gets
 * onInitDataComplete after a 100 ms main-thread delay instead.
 */
package com.prilania.neweditdraw1889.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.prilania.neweditdraw1889.common.ApiConstants;
import com.prilania.neweditdraw1889.dao.DatabaseManager;
import com.prilania.neweditdraw1889.entitys.MediaEntity;
import com.prilania.neweditdraw1889.entitys.VtbBaseResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MainPresenter extends BaseCommonPresenter<MainView> implements MainPresenterApi {

    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * 加载初始化数据
     */
    private void loadInitData(Context context) {
        requestOssUrl("PUDRXKPN1174327450600222720", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                // Turning the untyped callback object into JSON and back converts it into
                // MediaEntity objects. The TypeToken carries the List element type, which a plain
                // Class cannot express.
                List<MediaEntity> mediaEntities = mGson.fromJson(mGson.toJson(o), new TypeToken<List<MediaEntity>>() {
                }.getType());
                String[] types = {"可爱", "动漫", "有趣", "情侣"};
                String[] kinds = {"最新", "最热", "最赞", "最难", "最简单"};
                // Unseeded, so the tags differ from one install to the next. nextInt(types.length)
                // returns 0–3 and nextInt(kinds.length) returns 0–4, so every index is in range.
                Random random = new Random();
                // Each entity gets a random type and a random kind.
                for (MediaEntity mediaEntity : mediaEntities) {
                    mediaEntity.setType(types[random.nextInt(types.length)]);
                    mediaEntity.setKind(kinds[random.nextInt(kinds.length)]);
                }
                DatabaseManager.getInstance(context.getApplicationContext()).getMediaEntityDao().insert(mediaEntities);
                // The flag is set only after the insert call, and onError never sets it. A failed
                // load therefore runs again on the next checkInitData.
                SPUtils.getInstance().put("initData", true);
                view.hideLoading();
                view.onInitDataComplete();
            }

            @Override
            public void onError(APIException e) {
                // Hides the dialog but leaves the flag unset and does not call onInitDataComplete,
                // so the view never gets the completion signal for this attempt.
                super.onError(e);
                view.hideLoading();
            }
        });
    }

    @Override
    public void checkInitData(Context context) {
        // getBoolean returns false when the key was never stored, so a fresh install takes the
        // loading branch.
        boolean initData = SPUtils.getInstance().getBoolean("initData");
        if (!initData) {
            view.showLoadingDialog();
            ToastUtils.showShort("正在初始化数据，请稍后");
            loadInitData(context);
        } else {
            // Posting with a delay means onInitDataComplete arrives on the main thread after
            // checkInitData has returned, not inside the caller's own call.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            }, 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Plain GET without the extra header; used for the second step, where the URL comes from the
     * first reply.
     */
    public void requestObject(String url, SimpleMyCallBack callBack) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), callBack);
    }

    /**
     * 数据请求
     */
    public void requestOssUrl(String dataId, SimpleMyCallBack callBack) {
        // dataId is appended as is, without URL encoding.
        String requestUrl = "http://data.example/data/getOssUrlByDataId?dataId=" + dataId;
        // The first step sends ApiConstants.REQUEST_HEADER. Its errors are handed to callBack
        // unchanged.
        newMyConsumer(mApiWrapper.commonRequest_get_object_onHeader(requestUrl, ApiConstants.REQUEST_HEADER), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                callBack.onError(e);
            }

            @Override
            public void onNext(Object o) {
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o), VtbBaseResult.class);
                // Only code 10000 continues. Any other code passes the server message, or a
                // fallback text when it is empty, to callBack.onError, and callBack.onNext is never
                // called.
                if (vtbBaseResult.getCode() == 10000) {
                    // The reply's data is turned into a string and used as the URL of the second
                    // request. That request's result goes straight to the caller's callBack.
                    requestObject(vtbBaseResult.getData().toString(), callBack);
                } else {
                    callBack.onError(new APIException(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg()));
                }
            }
        });
    }
}
