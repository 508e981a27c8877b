/*
 * Binds one list row from a HadBean: the title, author, hit count, date and a rounded,
 * center-cropped cover. The views are looked up once in initView and reused by every onBind call,
 * so onBind must set each view it uses on every bind. Only the row at position 0 gets a top icon
 * drawn after its title.
 */
package com.bx.vigoseed.mvp.adapter.holder;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bx.vigoseed.R;
import com.bx.vigoseed.base.adapter.ViewHolderImpl;
import com.bx.vigoseed.mvp.bean.HadBean;
import com.bx.vigoseed.utils.StringUtils;
import com.bx.vigoseed.widget.VerticalImageSpan;

import java.text.MessageFormat;

public class HadListHolder extends ViewHolderImpl<HadBean> {

    private ImageView cover;
    private TextView title,author,hit,time;

    @Override
    protected int getItemLayoutId() {
        return R.layout.holder_had_list;
    }

    @Override
    public void initView() {
        title = findById(R.id.title);
        author = findById(R.id.author);
        hit = findById(R.id.hit);
        time = findById(R.id.time);
        cover = findById(R.id.cover);
    }

    @Override
    public void onBind(HadBean itemData, int position) {
        // Both branches set the title, so a reused row never keeps the icon from an earlier
        // first-row bind.
        if(position == 0){
            //首项标题末尾追加置顶图标
            SpannableStringBuilder builder = new SpannableStringBuilder(itemData.getTitle()+" 1");
            // The trailing "1" only holds a place for the icon span. For the title "News" the text
            // is "News 1", length 6, so the span covers index 5 to 6.
            int length = builder.length();
            Drawable drawable = StringUtils.getDrawable(R.drawable.top_icon);
            // ImageSpan draws the drawable within its bounds, so without setBounds the icon would
            // have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new VerticalImageSpan(drawable);
            builder.setSpan(span, length - 1, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(builder);
        }else title.setText(itemData.getTitle());
        author.setText(itemData.getAuthor());
        // If the hit count is numeric, MessageFormat applies locale grouping, so 12345 shows as
        // 12,345 in an English locale.
        hit.setText(MessageFormat.format("{0}", itemData.getHits()));
        time.setText(StringUtils.dateConvert(itemData.getAddtime(),"yyyy-MM-dd"));

        // The radius of 5 is in raw pixels, not dp. Skipping the memory cache makes each bind
        // reload the cover from the disk cache or the network instead of from memory.
        Glide.with(getContext())
                .load(itemData.getCover())
                .skipMemoryCache(true)
                .apply(new RequestOptions().transform(new CenterCrop(), //需要裁剪居中
                        new RoundedCorners(5))) //需要裁剪圆角,参数是半径
                .into(cover);
    }
}
