/*
 * Data Binding adapters that let layouts drive views through custom attributes: the generated
 * binding calls the matching static method with the view and the bound value each time that value
 * changes. Image attributes go through Glide, each with its own RequestOptions: uncached
 * resources, blur, rounded corners with a fallback radius of 4, and a GIF played once. Text
 * attributes attach watchers, clamp the cursor, set a font asset and parse margins from a string,
 * and another scrolls a horizontal view to one end. The remaining attributes forward values or
 * listeners to a SmartRefreshLayout and to the project's scrolling text, clock-in, roulette and
 * title bar views. No adapter keeps state between calls.
 */
package com.allarel.petsimulator.binding;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.allarel.petsimulator.bean.CollectClockInInfoBean;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.RouletteInfoBean;
import com.allarel.petsimulator.utils.GlideRoundTransform;
import com.allarel.petsimulator.view.GradientTitleBar;
import com.allarel.petsimulator.view.RouletteView;
import com.allarel.petsimulator.view.TodayClockInCountView;
import com.allarel.petsimulator.view.VerticalScrollText;
import com.allarel.petsimulator.view.WeekClockInRewardView;
import com.allarel.petsimulator.view.blur.BlurTransformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {

    //刷新加载更多监听
    @BindingAdapter(value = {"onRefreshAndLoadMoreCommand"}, requireAll = false)
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout refreshLayout, final BindingCommand onRefreshCommand
        , final BindingCommand onLoadMoreCommand) {
        // One listener carries both callbacks and replaces any listener set earlier on this
        // layout. A command left unbound arrives as null, so each callback checks before
        // executing.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute();
                }
            }
        });
    }


    @BindingAdapter("imgResId")
    public static void setImgResId(ImageView view, int resId) {
        // Skipping the memory cache and disabling the disk cache makes Glide decode the resource
        // again on every bind instead of reusing a cached copy.
        Glide.with(view.getContext()).load(resId).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(view);
    }

    @BindingAdapter("imgUrl")
    public static void setImgUrl(ImageView view, String url) {
        // Uses Glide's default options, so the image may come from its memory or disk caches.
        Glide.with(view.getContext()).load(url).into(view);
    }

    @BindingAdapter({"blurImgUrl"})
    public static void setBlurImgUrl(ImageView view, String url) {
        // bitmapTransform builds options whose only requested transformation is the blur.
        Glide.with(view.getContext()).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(view.getContext(), 20, 1.3f))).into(view);
    }

    @BindingAdapter({"blurRoundImgUrl", "imgRadius"})
    public static void setBlurRoundImgUrl(ImageView view, String url, int imgRadius) {
        RequestOptions reqOptions;
        // Both attributes are required. A radius of zero or below falls back to 4, so 0 or -2
        // become 4 while 12 stays 12. The blur is listed first, so the corners are rounded on the
        // already blurred bitmap.
        if (imgRadius > 0) {
            reqOptions = new RequestOptions().transform(new BlurTransformation(view.getContext(), 20, 1.3F), new GlideRoundTransform(view.getContext(), imgRadius));
        } else {
            reqOptions = new RequestOptions().transform(new BlurTransformation(view.getContext(), 20, 1.3F), new GlideRoundTransform(view.getContext(), 4));
        }
        Glide.with(view.getContext()).load(url).apply(reqOptions).into(view);
    }

    @BindingAdapter("oneGifResId")
    public static void setOneGifResId(ImageView view, int url) {
        // asGif is chosen before load so the listener receives a GifDrawable. Only the memory
        // cache is skipped; the disk cache keeps its default.
        Glide.with(view.getContext()).asGif().apply(new RequestOptions().skipMemoryCache(true)).load(url).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    // A loop count of 1 makes the animation play one pass instead of repeating.
                    resource.setLoopCount(1);
                }
                // Returning false leaves Glide to put the drawable into the view itself, after the
                // loop count has been set.
                return false;
            }
        }).into(view);
    }

    /**
     * With requireAll false, an unset radius arrives as 0 and takes the fallback of 4, and an
     * unset placeholder arrives as 0. The radius and placeholder attribute names are shared with
     * setRoundImageRes; the url attribute decides which adapter applies.
     */
    @BindingAdapter(value = {"roundImeUrl", "imgeRadius", "placeholderImg"}, requireAll = false)//图片加载并进行圆角处理
    public static void setRoundImageUrl(ImageView imageView, String url, int imgRadius, int defaultImgId) {
        RequestOptions reqOptions;
        if (imgRadius > 0) {
            reqOptions = new RequestOptions().transform(new GlideRoundTransform(imageView.getContext(), imgRadius));
        } else {
            reqOptions = new RequestOptions().transform(new GlideRoundTransform(imageView.getContext(), 4));
        }
        // The placeholder is added to the same options that carry the rounding, so both apply to
        // this one request.
        Glide.with(imageView.getContext()).load(url).apply(reqOptions.placeholder(defaultImgId)).into(imageView);
    }

    /**
     * Same rounding rule as setRoundImageUrl, but the source is a resource id instead of a url
     * string.
     */
    @BindingAdapter(value = {"roundImeRes", "imgeRadius", "placeholderImg"}, requireAll = false)
    public static void setRoundImageRes(ImageView imageView, int url, int imgRadius, int placeImg) {
        RequestOptions reqOptions;
        if (imgRadius > 0) {
            reqOptions = new RequestOptions().transform(new GlideRoundTransform(imageView.getContext(), imgRadius));
        } else {
            reqOptions = new RequestOptions().transform(new GlideRoundTransform(imageView.getContext(), 4));
        }
        Glide.with(imageView.getContext()).load(url).apply(reqOptions.placeholder(placeImg)).into(imageView);
    }

    @BindingAdapter({"textWatcher"})
    public static void addTextChangeListener(EditText editText, final TextWatcher textWatcher) {
        // Each bind adds the given watcher without removing earlier ones, so rebinding a new
        // watcher leaves the previous ones attached.
        editText.addTextChangedListener(textWatcher);
    }

    @BindingAdapter({"editSelection"})
    public static void setEditTextSelection(EditText editText, final int count) {
        // A position outside the text throws, so the cursor falls back to the end of the text and,
        // if that also fails, to 0. With text "abc", a count of 5 gives 3.
        try {
            editText.setSelection(count);
        } catch (Exception e) {
            try {
                editText.setSelection(editText.getText().toString().length());
            } catch (Exception e2) {
                editText.setSelection(0);
            }
        }
    }

    @BindingAdapter(value = {"setFontAkrobatBold"})
    public static void setFontAkrobatBold(TextView textView, boolean fontAkrobatBold) {
        // Each bind reads the font file from assets again.
        textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/akrobat-bold.ttf"));
    }


    @BindingAdapter(value = {"scrollViewRight"})
    public static void setScrollViewRight(HorizontalScrollView scrollView, boolean scrollViewRight) {
        // true scrolls to the right end; false scrolls to the left start.
        if (scrollViewRight) {
            scrollView.fullScroll(View.FOCUS_RIGHT);
        } else {
            scrollView.fullScroll(View.FOCUS_LEFT);
        }
    }

    @BindingAdapter(value = {"layoutTextView"})
    public static void setLayoutTextView(final TextView textView, final String layoutParam) {
        // Expects "left,top" in pixels: "12,30" shows the view with left 12, top 30, and right and
        // bottom 0. Null, empty or comma-free input hides the view with GONE. Parts after the
        // second are ignored, and non-numeric parts make Integer.valueOf throw.
        if (!TextUtils.isEmpty(layoutParam) && layoutParam.contains(",")) {
            textView.setVisibility(View.VISIBLE);
            final String[] marginSplitArray = layoutParam.split(",");
            final int leftMargin = Integer.valueOf(marginSplitArray[0]);
            final int topMargin = Integer.valueOf(marginSplitArray[1]);
            // Copies width and height from the current params. The margins take effect when the
            // parent is a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textView.getLayoutParams());
            params.setMargins(leftMargin, topMargin, 0, 0);
            textView.setLayoutParams(params);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"linearBackground"})
    public static void setLinearBackground(LinearLayout linearLayout, int drawableId) {
        // The id must name a drawable; 0 or a missing id makes getDrawable throw.
        linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(drawableId));
    }


    @BindingAdapter(value = {"verticalScrollTextData"})
    public static void setVerticalScrollTextData(VerticalScrollText scrollText, List<FakeExchangeBean> fakeDataList) {
        // A null or empty list returns before setData, leaving the previous data and scrolling as
        // they were.
        if (fakeDataList == null || fakeDataList.size() == 0) {
            // 没有数据时不启动滚动
            return;
        }
        // The data is set before start so that scrolling begins with the new list.
        scrollText.setData(fakeDataList);
        scrollText.start();
    }


    @BindingAdapter(value = {"maxItemTimes"})
    public static void setMaxItemTimes(TodayClockInCountView todayClockInCountView, int maxItemTimes) {
        // The max and current counts are separate attributes, so a change to one calls only its
        // own setter.
        todayClockInCountView.setMaxTimes(maxItemTimes);
    }

    @BindingAdapter(value = {"currentTimes"})
    public static void setCurrentTimes(TodayClockInCountView todayClockInCountView, int currentTimes) {
        todayClockInCountView.setCurrentTimes(currentTimes);
    }

    @BindingAdapter(value = {"prizes"})
    public static void setPrizes(RouletteView roulette, List<RouletteInfoBean.RouletteItemBean> prizes) {
        roulette.setData(prizes);
    }

    @BindingAdapter(value = {"startRoll"})
    public static void rouletteStartRoll(RouletteView roulette, int position) {
        // Each newly bound position calls startRoll again with that position.
        roulette.startRoll(position);
    }

    @BindingAdapter(value = {"finishListener"})
    public static void rouletteFinishListener(RouletteView roulette, RouletteView.OnRollFinishListener onRollFinishListener) {
        roulette.setOnRollFinishListener(onRollFinishListener);
    }

    @BindingAdapter(value = {"drawData"})
    public static void setWeekClockInData(WeekClockInRewardView weekClockInRewardView, List<CollectClockInInfoBean> collectClockInInfoBeans) {
        // Forwards the list as is, with no null or empty check here.
        weekClockInRewardView.setData(collectClockInInfoBeans);
    }

    @BindingAdapter(value = {"weekDraw"})
    public static void setWeekClockInRewardListener(WeekClockInRewardView weekClockInRewardView, WeekClockInRewardView.OnRewardClickListener listener) {
        weekClockInRewardView.setOnRewardClickListener(listener);
    }

    @BindingAdapter(value = {"mGradientBarOnBackClick"})
    public static void setSurfaceTitleBarBackClickListener(GradientTitleBar gradientTitleBar, GradientTitleBar.OnBackClickListener onBackClickListener) {
        // The back and right-text listeners are bound through separate attributes on the same
        // title bar.
        gradientTitleBar.setOnBackClickListener(onBackClickListener);
    }

    @BindingAdapter(value = {"mGradientBarOnRightClick"})
    public static void setSurfaceTitleBarRightTextClickListener(GradientTitleBar gradientTitleBar, GradientTitleBar.OnRightTextClickListener onRightTextClickListener) {
        gradientTitleBar.setOnRightTextClickListener(onRightTextClickListener);
    }
}
