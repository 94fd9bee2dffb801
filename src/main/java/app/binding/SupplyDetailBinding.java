/*
 * Resolves the views of the supply detail screen: an image banner with a count label, a back
 * image, a like image and a series of text views. inflate creates the layout and passes its root
 * to bind, which checks seventeen ids in a fixed order and throws at the first miss. The binding
 * keeps the FrameLayout root and thirteen of those children as fields.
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

public final class SupplyDetailBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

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
   * Typed as an ImageView, which matches the type bind requests for tv_like.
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

  /**
   * Takes every view bind resolved, in bind's lookup order; of these, the fields below hold the
   * root and thirteen children.
   */
  public SupplyDetailBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_supply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplyDetailBinding bind(@NonNull View rootView) {
    // The block is left with the id of the first view that is missing.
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

      // ll_msg and rl_info, like title and title_bottom below, must exist even though no field
      // exposes them; removing any of them from the layout makes bind throw.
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

      // This id is written tvPhone, unlike the underscore style of the others, so the layout must
      // declare it with exactly that spelling.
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

      // Arguments follow lookup order and must match the constructor's parameter order, because
      // many neighbours share the TextView type and a swap would still compile.
      return new SupplyDetailBinding((FrameLayout) rootView, banner, imgCount, ivBack, llMsg,
          rlInfo, title, titleBottom, tvAddress, tvBottom, tvContent, tvFrom, tvLike, tvLocation,
          tvPeople, tvPhone, tvPrice, tvTitle);
    }
    // Example: if tv_price is absent, the checks through tvPhone pass, id is left as
    // R.id.tv_price, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
