/*
 * Shows the summary after a course is finished and walks the user through level and medal pop-ups.
 * The course data arrives in a serialized extra, and initWidget sends its ids and time, with the
 * user id, to the presenter. The presenter answers through getData, which fills the summary views,
 * stores the result and opens the experience dialog. Dismissing each dialog opens the next medal
 * dialog whose title is non-empty, in the order day, time, fat. The publish and complete buttons
 * each hand off to another screen and close this one.
 */
package com.bx.vigoseed.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.activity.BaseMVPActivity;
import com.bx.vigoseed.mvp.bean.CourseFinishBean;
import com.bx.vigoseed.mvp.bean.request.FinishCourseBean;
import com.bx.vigoseed.mvp.presenter.FinishCoursePresenter;
import com.bx.vigoseed.mvp.presenter.imp.FinishCourseImp;
import com.bx.vigoseed.utils.LoginUtil;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.videoplayer.Util;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The view role is implemented for FinishCoursePresenter, whose result comes back through getData;
 * showError, showLoading and hideLoading are empty, so failures and loading give no feedback here.
 */
public class FinishCourseActivity extends BaseMVPActivity<FinishCoursePresenter> implements FinishCourseImp.View,View.OnClickListener{
    /**
     * A rating-style bar whose listener below snaps any value to 0, 5 or 10.
     */
    @BindView(R.id.progress_bar)
    SeekBar progress_bar;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.finish_time)
    TextView finish_time;
    @BindView(R.id.action_number)
    TextView action_number;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.kcal)
    TextView kcal;


    /**
     * The server result; it stays null until getData runs, and the complete button checks for
     * that.
     */
    private CourseFinishBean courseFinishBean;
    /**
     * The course being finished, read from the launching intent; its cid, vid and time go into the
     * request, and its cid and title go to the share screen.
     */
    private FinishCourseBean finishCourseBean;

    /**
     * The bean travels under the key "data" and is read back with getSerializableExtra, so
     * FinishCourseBean must stay Serializable.
     */
    public static void startActivity(Context context, FinishCourseBean bean) {
        Intent intent = new Intent(context,FinishCourseActivity.class);
        intent.putExtra("data",bean);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initWidget reads cid, vid and time from this bean to build the request.
        finishCourseBean = (FinishCourseBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected FinishCoursePresenter bindPresenter() {
        return new FinishCoursePresenter();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_finish_course;
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        ImmersionBar.with(this).statusBarColor(R.color.color_3b465a)
                .fitsSystemWindows(true).init();
        progress_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snapping example: dragging to 6 falls in 3..7 and becomes 5. The setProgress
                // call fires this listener again with 5, which maps to itself, as 0 and 10 also
                // do, so the nesting stops after one extra call.
                if(progress>=0&&progress<=2){
                    progress_bar.setProgress(0);
                }else if(2<progress&&progress<8){
                    progress_bar.setProgress(5);
                }else{
                    progress_bar.setProgress(10);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The request carries the user id, course id, video id and elapsed time, all as strings;
        // the answer arrives in getData.
        Map<String,String> map = new HashMap<>();
        // The user id is turned into a string by concatenation with an empty string.
        map.put("uid",""+ LoginUtil.getUserID());
        map.put("cid",finishCourseBean.getCid());
        map.put("vid",finishCourseBean.getVid());
        map.put("time",finishCourseBean.getTime());
        mPresenter.requestData(map);
    }

    @OnClick({R.id.publish,R.id.complete})
    @Override
    public void onClick(View view) {
      switch (view.getId()) {
            case R.id.publish:
                // Publishing closes this screen right away, so no further dialogs from this screen
                // are shown afterwards.
                PublishActivity.startActivity(this,1);
                finish();
                break;
            case R.id.complete:
                // courseFinishBean is assigned only in getData; until the presenter's result has
                // arrived this button does nothing.
                if (courseFinishBean == null) {
                    return;
                }
                // The share screen gets the nickname and avatar from the server result, and the
                // course id and title from the intent bean.
                ShareCurseActivity.startActivity(this,courseFinishBean.getNickname(),courseFinishBean.getHeadimgurl(),finishCourseBean.getCid(),finishCourseBean.getTitle());
                finish();
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    //经验等级
    private void setExperienceDialog(CourseFinishBean data){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.experience_dialog,null);
        ProgressBar progress_bar=view.findViewById(R.id.progress_bar);
        TextView pre_level_text=view.findViewById(R.id.pre_level_text);
        TextView current_level_text=view.findViewById(R.id.current_level_text);
        TextView sign=view.findViewById(R.id.sign);
        // The dialog shows the current level and the next one, for example Lv3 and Lv4.
        pre_level_text.setText("Lv"+data.getLevel());
        current_level_text.setText("Lv"+(data.getLevel()+1));
        // The bar's maximum is experience held plus experience still needed, so it fills by exp
        // over that total; for example exp 30 and up_exp 70 give 30 of 100.
        progress_bar.setMax(data.getExp()+data.getUp_exp());
        progress_bar.setProgress(data.getExp());
        sign.setText("升级还需要"+data.getUp_exp()+"经验值");
        builder.setView(view);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();
        view.findViewById(R.id.close).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.getWindow().setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
        // After this dialog closes, only the first medal with a non-empty title is shown; that
        // medal's own dismiss listener continues with the later ones.
        alertDialog.setOnDismissListener(dialog -> {
            if(StringUtils.isNotEmpty(data.getMedal_day_tj())){
                //签到成就
                setMedalDayDialog(data);
            }else if(StringUtils.isNotEmpty(data.getMedal_time_tj())){
                //运动成就
                setMedalTimeDialog(data);
            }else if(StringUtils.isNotEmpty(data.getMedal_fat_tj())){
                //成功燃脂
                setMedalFatDialog(data);
            }
        });
    }
    //签到成就弹窗
    public void setMedalDayDialog(CourseFinishBean data){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view=LayoutInflater.from(this).inflate(R.layout.medal_dialog,null);
        TextView medal_name=view.findViewById(R.id.medal_name);
        TextView go_on=view.findViewById(R.id.go_on);
        // This tap opens MyMedalActivity; the handler does not dismiss the dialog.
        go_on.setOnClickListener(v->startActivity(MyMedalActivity.class));
        ImageView medal=view.findViewById(R.id.medal);
        medal_name.setText(data.getMedal_day_tj());
        Glide.with(this).load(data.getMedal_day_img()).into(medal);
        builder.setView(view);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();
        view.findViewById(R.id.close).setOnClickListener(view1 -> alertDialog.dismiss());
        alertDialog.getWindow().setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
        // The day-medal dialog only looks further along the chain, at the time medal and then the
        // fat medal, so an earlier medal is never shown twice.
        alertDialog.setOnDismissListener(dialog -> {
            if(StringUtils.isNotEmpty(data.getMedal_time_tj())){
                //运动成就
                setMedalTimeDialog(data);
            }else if(StringUtils.isNotEmpty(data.getMedal_fat_tj())){
                //成功燃脂
                setMedalFatDialog(data);
            }
        });
    }
    //运动成就弹窗
    public void setMedalTimeDialog(CourseFinishBean data){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.medal_dialog,null);
        TextView medal_name=view.findViewById(R.id.medal_name);
        ImageView medal=view.findViewById(R.id.medal);
        medal_name.setText(data.getMedal_time_tj());
        TextView go_on=view.findViewById(R.id.go_on);
        go_on.setOnClickListener(view1 -> startActivity(MyMedalActivity.class));
        Glide.with(this).load(data.getMedal_time_img()).into(medal);
        builder.setView(view);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();
        view.findViewById(R.id.close).setOnClickListener(view1 -> alertDialog.dismiss());
        alertDialog.getWindow().setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
        // Only the fat medal can follow the time medal.
        alertDialog.setOnDismissListener(dialog -> {
            if(StringUtils.isNotEmpty(data.getMedal_fat_tj())){
                //成功燃脂
               setMedalFatDialog(data);
            }
        });
    }
    //成功燃脂弹窗
    public void setMedalFatDialog(CourseFinishBean data){
        // Last dialog of the chain; it sets no dismiss listener, so nothing opens after it.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view= LayoutInflater.from(this).inflate(R.layout.medal_dialog,null);
        TextView medal_name=view.findViewById(R.id.medal_name);
        ImageView medal=view.findViewById(R.id.medal);
        medal_name.setText(data.getMedal_fat_tj());
        TextView go_on=view.findViewById(R.id.go_on);
        go_on.setOnClickListener(view1 -> startActivity(MyMedalActivity.class));
        Glide.with(this).load(data.getMedal_fat_img()).into(medal);
        builder.setView(view);
        final AlertDialog alertDialog=builder.create();
        alertDialog.show();
        view.findViewById(R.id.close).setOnClickListener(view1 -> alertDialog.dismiss());
        alertDialog.getWindow().setBackgroundDrawable(StringUtils.getDrawable(R.drawable.alert_bg));
    }

    @Override
    public void getData(CourseFinishBean data) {
        this.courseFinishBean = data;
        // The server's addtime is formatted as date and minutes, followed by a completion label.
        finish_time.setText(StringUtils.dateConvert(data.getAddtime(),"yyyy-MM-dd HH:mm")+"  完成运动");
        action_number.setText(data.getMotion()+"");
        kcal.setText(data.getFat()+"");
        // The time string is parsed as whole seconds before formatting; a non-numeric value makes
        // parseInt throw NumberFormatException here, before the avatar, name and dialogs are set.
        time.setText(Util.stringForSecond(Integer.parseInt(data.getTime())));
        // The avatar falls back to the default head image while loading and on error, and is
        // cropped to a circle.
        Glide.with(this).load(data.getHeadimgurl()).error(R.drawable.default_head).placeholder(R.drawable.default_head).apply(new RequestOptions().transform(new CircleCrop())).into(head);
        name.setText(data.getNickname());
        // Opens the first dialog of the level and medal chain once the summary views are filled.
        setExperienceDialog(data);


    }
}
