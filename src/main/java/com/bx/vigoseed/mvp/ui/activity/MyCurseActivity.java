/*
 * Lists the user's courses and marks each course whose vertical video already exists on local
 * storage. onResume requests the list every time the screen returns to the foreground, so the
 * download flags are recomputed after the user leaves and comes back. getData sets each flag
 * before refreshing the adapter. Tapping a row opens the course detail; the add_course button
 * opens MainActivity.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.base.adapter.BaseListAdapter;
import com.bx.vigoseed.mvp.adapter.MyCourseAdapter;
import com.bx.vigoseed.mvp.bean.MyCourseBean;
import com.bx.vigoseed.mvp.presenter.MyCursePresenter;
import com.bx.vigoseed.mvp.presenter.imp.MyCurseImp;
import com.bx.vigoseed.utils.FileUtils;
import com.bx.vigoseed.utils.MD5Util;
import com.bx.vigoseed.utils.ScreenUtils;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.widget.RecycleViewDivider;
import com.bx.vigoseed.utils.Constant;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class MyCurseActivity extends BaseMVPActivity<MyCursePresenter> implements MyCurseImp.View,
        View.OnClickListener {

    @BindView(R.id.list)
    RecyclerView list;

    private MyCourseAdapter myCourseAdapter;

    @Override
    protected MyCursePresenter bindPresenter() {
        return new MyCursePresenter();
    }

    /**
     * @param path 竖屏视频路径
     * @param uId  课程ID
     * @return 视频文件是否已下载到本地
     */
    private boolean isVerticalVideoDownloaded(String path, int uId) {
        // The local path combines the course id, the MD5 of the full URL and the URL's extension;
        // the file is found only if it was saved under this same path.
        String url = Constant.BASE_URL + path;
        String md5Url = MD5Util.md5(url);
        String savePath = FileUtils.getVideoPath(uId + "", md5Url, FileUtils.getExtensionName(url));
        return FileUtils.isFileExists(savePath);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a).fitsSystemWindows(true).init();

        list.setLayoutManager(new LinearLayoutManager(this));
        myCourseAdapter = new MyCourseAdapter();
        list.setAdapter(myCourseAdapter);
        // Draws a 1dp divider in color_eeeeee between rows.
        list.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, ScreenUtils.dpToPx(1), StringUtils.getColor(R.color.color_eeeeee)));

        myCourseAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CurseDetailActivity.startActivity(MyCurseActivity.this, myCourseAdapter.getItem(position).getCid());
            }
        });

    }

    @Override
    public void getData(List<MyCourseBean> myCourseBeans) {
        for (MyCourseBean bean : myCourseBeans) {
            // Only the first entry of the course's url list is checked, under its "vertical_video"
            // key.
            bean.setHasDownload(isVerticalVideoDownloaded((String) bean.getUrl().get(0).get("vertical_video"), bean.getCid()));
        }
        myCourseAdapter.refreshItems(myCourseBeans);
    }

    @Override
    @OnClick(R.id.add_course)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_course:
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only on creation.
        mPresenter.requestData();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_my_curse;
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

}
