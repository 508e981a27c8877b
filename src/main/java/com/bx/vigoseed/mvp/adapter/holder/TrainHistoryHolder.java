/*
 * Binds one training history row: course title, duration and calories, each shown as plain text
 * after a fixed label.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.widget.TextView;

import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.HistoryBean;

public class TrainHistoryHolder extends ViewHolderImpl<HistoryBean> {
    private TextView title;
    private TextView time;
    private TextView kcal;

    @Override
    public void initView() {
        title = findById(R.id.title);
        time = findById(R.id.time);
        kcal = findById(R.id.kcal);
    }

    @Override
    public void onBind(HistoryBean data, int position) {
        title.setText(data.getCourses_title());
        // Values are joined by string concatenation, so a null duration or calorie value appears
        // as the text "null".
        time.setText("时长：" + data.getTime());
        kcal.setText("消耗：" + data.getKcal());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_train_history;
    }
}
