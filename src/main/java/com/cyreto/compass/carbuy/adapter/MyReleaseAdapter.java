/*
 * Shows a list of car listings; each row has a picture, a title, a slash-joined summary, a price
 * and, in the owner's view, a status tag and up to four action buttons. convert fills a row from a
 * CarBean through view fields that the ButterKnife binder assigns, and onItemClick opens the
 * detail screen. The from field, set by setFrom, picks the mode for both: blank or "我的" shows the
 * menu and status, any other value hides them, and only "我的" or "首页" lead anywhere on a tap.
 */
package com.cyreto.compass.carbuy.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.carbuy.R;
import com.cyreto.compass.carbuy.bean.CarBean;
import com.cyreto.compass.carbuy.ui.release.ReleaseDetailAct;
import com.cyreto.compass.carbuy.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.StringUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;
import com.cyreto.compass.znzlibray.views.time.Utils.TextUtil;

import java.util.List;

public class MyReleaseAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.btn1)
    TextView btn1;
    @Bind(R.id.btn2)
    TextView btn2;
    @Bind(R.id.btn3)
    TextView btn3;
    @Bind(R.id.btn4)
    TextView btn4;

    /**
     * Source label shared by convert and onItemClick; it is null until setFrom is called, and
     * convert treats null the same as "我的".
     */
    private String from;

    /**
     * Rows inflate item_my_release; the list may be null, as the annotation allows.
     */
    public MyReleaseAdapter(@Nullable List<CarBean> data) {
        super(R.layout.item_my_release, data);
    }

    /**
     * 设置来源："我的"或为空时显示操作菜单和状态，"首页"等其他来源隐藏
     * @param from
     */
    public void setFrom(String from) {
        this.from = from;
        // Redraws every visible row through convert, so the menu and status follow the new source
        // at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean bean) {
        // Registers this adapter as its own item click listener each time a row is bound, so row
        // taps reach onItemClick below.
        setOnItemClickListener(this);

        ivImage.loadRectImage(bean.getCarPic());
        // Each non-empty part is appended with its own suffix: brand "B", model "M" and power
        // "150" give "B M 150马力", and without the power part the title keeps a trailing space, as
        // "B M ".
        String title = "";
        if(!TextUtil.isEmpty(bean.carBrandName)){
            title += bean.carBrandName+" ";
        }
        if(!TextUtil.isEmpty(bean.carModelName)){
            title += bean.carModelName+" ";
        }
        if(!TextUtil.isEmpty(bean.getHorsePower())){
            title += bean.getHorsePower()+"马力";
        }

        mDataManager.setValueToView(tvTitle,title);

        // Each present field adds a segment ending in "/", and blank fields add nothing, so a
        // non-empty result always ends with a separator.
        StringBuilder baseString = new StringBuilder("");
        if(StringUtil.isBlank(bean.getOnCardTime())){
            baseString.append("");
        }else{
            baseString.append(TimeUtils.getFormatTime(bean.getOnCardTime(),"yyyy年MM月")+"/");
        }
        if(StringUtil.isBlank(bean.getMilage())){
            baseString.append("");
        }else{
            baseString.append(bean.getMilage()+"公里/");
        }
        if(StringUtil.isBlank(bean.emission)){
            baseString.append("");
        }else{
            baseString.append(bean.emission+"/");
        }
        if(StringUtil.isBlank(bean.areaName)){
            baseString.append("");
        }else{
            baseString.append(bean.areaName+"/");
        }
        // Example: no registration date, mileage "5", emission "2.0L" and area "X" build
        // "5公里/2.0L/X/", and dropping the last character leaves "5公里/2.0L/X"; when all four are
        // blank the text is "暂无数据".
        if(TextUtil.isEmpty(baseString.toString())){
            tvContent.setText("暂无数据");
        }else{
            // 去掉末尾多余的分隔符
            tvContent.setText(baseString.toString().substring(0,baseString.toString().length()-1));
        }

        AppUtils.getInstance(mContext).setPriceFormat(tvPrice,bean.price);

        // A blank source or "我的" is the owner's view; registering the four button ids lets the
        // holder report taps on them apart from the row tap.
        if(StringUtil.isBlank(from)||"我的".equals(from)){
            helper.addOnClickListener(R.id.btn1);
            helper.addOnClickListener(R.id.btn2);
            helper.addOnClickListener(R.id.btn3);
            helper.addOnClickListener(R.id.btn4);

            tvStatus.setVisibility(View.VISIBLE);
            CarBean.Button button = bean.button;
            // Without button flags the menu is hidden and every button counts as off; the status
            // tag below is still set from this car.
            if(button == null){
                mDataManager.setViewVisibility(llMenu,false);
                button = new CarBean.Button();
            }else{
                mDataManager.setViewVisibility(llMenu,true);
            }
            // Each flag controls one button: submit controls btn1, readct btn2, delete btn3 and
            // sold btn4. A value of 0 hides the button and any other value shows it.
            int delete = button.delete;
            int readct = button.readct;
            int sold = button.sold;
            int submit = button.submit;
            btn1.setVisibility(submit == 0? View.GONE:View.VISIBLE);
            btn2.setVisibility(readct == 0? View.GONE:View.VISIBLE);
            btn3.setVisibility(delete == 0? View.GONE:View.VISIBLE);
            btn4.setVisibility(sold == 0? View.GONE:View.VISIBLE);


            String carStatus = bean.carStatus;
            // An empty status shows "-" on the blue tag; a non-empty one is shown as it is and
            // picks its tag color in the switch below.
            if(TextUtil.isEmpty(carStatus)){
                tvStatus.setText("-");
                tvStatus.setBackgroundResource(R.mipmap.tag_blue);
            }else{
                tvStatus.setText(carStatus);
                // Labels not listed fall through to default and get the blue tag, the same as
                // "已发布".
                switch (carStatus){

                    case "未提交":
                        tvStatus.setBackgroundResource(R.mipmap.tag_orange);
                        break;
                    case "审核中":
                        tvStatus.setBackgroundResource(R.mipmap.tag_green);
                        break;
                    case "已下架":
                    case "审核未通过":
                        tvStatus.setBackgroundResource(R.mipmap.tag_gray);
                        break;
                    case "已发布":
                    default:
                        tvStatus.setBackgroundResource(R.mipmap.tag_blue);
                        break;
                }
            }

        }else{
            // Other sources hide both the whole menu and the status tag, and the button ids are
            // not registered for these rows.
            mDataManager.setViewVisibility(llMenu,false);
            tvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the two known sources open the detail screen, and both pass the car id; the int
        // extra "from" is 1 for "我的" and 0 for "首页". A blank or unknown source ignores the tap,
        // even though convert shows the owner's menu when the source is blank.
        CarBean bean = (CarBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        if(!StringUtil.isBlank(from)){
            switch (from){
                case "我的":
                    bundle.putString("id", bean.getId());
                    bundle.putInt("from",1);
                    gotoActivity(ReleaseDetailAct.class,bundle);
                    break;
                case "首页":
                    bundle.putString("id", bean.getId());
                    bundle.putInt("from",0);
                    gotoActivity(ReleaseDetailAct.class,bundle);
                    break;
            }
        }
    }
}
