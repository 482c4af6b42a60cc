/*
 * Four-tab title bar in which each tab has a text view and an indicator view. Tapping a tab's
 * container highlights that tab and reports its index to an optional listener. initView inflates
 * the layout, binds the views with ButterKnife and fills two parallel lists in tab order, and
 * setCurrentTab walks those lists by index.
 */
package com.cyreto.compass.carbuy.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.carbuy.R;

import java.util.ArrayList;
import java.util.List;

public class TabTitleView extends LinearLayout {
    private Context context;
    private TabTitleViewSelectListener listener;
    @Bind(R.id.tv_one)
    TextView tv_one;
    @Bind(R.id.tv_two)
    TextView tv_two;
    @Bind(R.id.tv_there)
    TextView tv_there;
    @Bind(R.id.tv_for)
    TextView tv_for;

    @Bind(R.id.view_one)
    View view_one;
    @Bind(R.id.view_two)
    View view_two;
    @Bind(R.id.view_there)
    View view_there;
    @Bind(R.id.view_for)
    View view_for;

    /**
     * Both lists are filled in the order one, two, there, for, so index i in each list refers to
     * tab i, and setCurrentTab relies on that alignment.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();

    /**
     * Delegates down to the three-argument constructor, which already sets context and calls
     * initView, so the assignment after the call repeats the same value.
     */
    public TabTitleView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TabTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TabTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_tab_title, this);
        // Binding must follow inflate so the ids exist in this view's hierarchy; the lists below
        // read the just-bound fields and would hold nulls if binding came later.
        ButterKnife.bind(this, this);
        textViewList.add(tv_one);
        textViewList.add(tv_two);
        textViewList.add(tv_there);
        textViewList.add(tv_for);

        viewList.add(view_one);
        viewList.add(view_two);
        viewList.add(view_there);
        viewList.add(view_for);

    }

    /**
     * The annotation feeds the generated binder, which routes all four containers here. Each case
     * restyles the tabs first and reports the index second, so a listener sees the new selection
     * already shown.
     */
    @OnClick({R.id.rl_one, R.id.rl_two, R.id.rl_there,R.id.rl_for})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                setCurrentTab(0);
                if (listener != null) {
                    listener.onTabSelect(0);
                }
                break;
            case R.id.rl_two:
                setCurrentTab(1);
                if (listener != null) {
                    listener.onTabSelect(1);
                }
                break;
            case R.id.rl_there:
                setCurrentTab(2);
                if (listener != null) {
                    listener.onTabSelect(2);
                }
                break;
            case R.id.rl_for:
                setCurrentTab(3);
                if (listener != null) {
                    listener.onTabSelect(3);
                }
                break;
        }
    }

    /**
     * Text and indicator views share indexes, so the selected one is black at 22sp with its
     * indicator visible. The rest get 16sp, the grey 0xFF6C6F79 and a hidden indicator. A
     * location outside 0 to 3 leaves every tab unselected.
     */
    public void setCurrentTab(int location) {
        for (int i = 0; i < textViewList.size(); i++) {
            if (location == i) {
                textViewList.get(i).setTextColor(getResources().getColor(R.color.black));
                textViewList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            } else {
                textViewList.get(i).setTextColor(0xFF6C6F79);
                textViewList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            }
        }

        for (int i = 0; i < viewList.size(); i++) {
            if (location == i) {
                viewList.get(i).setVisibility(View.VISIBLE);
            } else {
                viewList.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passing null stops notifications, since onClick checks for null before each call.
     */
    public void setTabTitleViewSelectListener(TabTitleViewSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Fired only from taps, with an index from 0 to 3, and never from direct calls to
     * setCurrentTab.
     */
    public interface TabTitleViewSelectListener {
        /**
         * @param position 选中的位置
         */
        void onTabSelect(int position);
    }
}
