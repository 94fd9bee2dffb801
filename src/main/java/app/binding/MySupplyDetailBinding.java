/*
 * Gives typed access to the views of the activity_my_supply_detail layout: a FrameLayout root
 * holding a Banner from the com.youth.banner library plus many text and image views. inflate
 * produces the tree and passes it to bind. bind resolves seventeen IDs one after another and gives
 * up at the first missing one with a NullPointerException that names it. Only after every lookup
 * succeeds does bind cast the root and call the constructor, which fills the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalmeto.ztd.R;
import com.youth.banner.Banner;

public final class MySupplyDetailBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Despite the img prefix this is a TextView; its lookup for img_count is typed as TextView.
   */
  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  /**
   * Bound as an ImageView, not a TextView, even though the name starts with tv; the tv_like lookup
   * is typed to match.
   */
  @NonNull
  public final ImageView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public MySupplyDetailBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull TextView imgCount, @NonNull ImageView ivBack, @NonNull LinearLayout llMsg,
      @NonNull RelativeLayout rlInfo, @NonNull TextView title, @NonNull TextView titleBottom,
      @NonNull TextView tvAddress, @NonNull TextView tvBottom, @NonNull TextView tvContent,
      @NonNull TextView tvFrom, @NonNull ImageView tvLike, @NonNull TextView tvLocation,
      @NonNull TextView tvPeople, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.imgCount = imgCount;
    this.ivBack = ivBack;
    this.tvAddress = tvAddress;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvPeople = tvPeople;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MySupplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySupplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_supply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySupplyDetailBinding bind(@NonNull View rootView) {
    // id holds the ID being resolved, so when a lookup fails it still names the missing view for
    // the message below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_count;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      // title and title_bottom must both exist in the layout; a missing one ends bind with the
      // exception.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      TextView titleBottom = rootView.findViewById(id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_like;
      ImageView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = rootView.findViewById(id);
      if (tvPeople == null) {
        break missingId;
      }

      // This ID is written tvPhone in camel case, unlike the snake_case IDs around it, so the
      // layout must declare exactly that form.
      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a root of another type raises ClassCastException
      // here.
      return new MySupplyDetailBinding((FrameLayout) rootView, banner, imgCount, ivBack, llMsg,
          rlInfo, title, titleBottom, tvAddress, tvBottom, tvContent, tvFrom, tvLike, tvLocation,
          tvPeople, tvPhone, tvPrice, tvTitle);
    }
    // Example: if ll_msg is missing, banner, img_count and iv_back are found, the break leaves id
    // equal to R.id.ll_msg, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
