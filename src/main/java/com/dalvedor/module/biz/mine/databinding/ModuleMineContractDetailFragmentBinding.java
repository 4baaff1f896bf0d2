/*
 * Holds typed references to every view in the contract detail fragment layout, so callers read and
 * fill them through fields instead of repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or call bind directly on a tree they
 * already inflated. bind resolves the ids one after another in a fixed order and throws, naming
 * the first id it cannot find. Only when every id is found does it call the private constructor,
 * which just stores each reference, so a finished instance never changes and every public field is
 * non-null.
 */
package com.dalvedor.module.biz.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvedor.module.biz.mine.R;

/**
 * View binding for {@code R.layout.module_mine_contract_detail_fragment}.
 */
public final class ModuleMineContractDetailFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot. It is kept private so callers reach it only
   * as the LinearLayout that bind cast it to. That cast fails with a ClassCastException in bind if
   * the layout's root is of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under the id of the same name in snake case.
   * For example, R.id.address_text gives addressText, R.id.contract_see_customerinfo gives
   * contractSeeCustomerinfo and R.id.is_show_c_phone gives isShowCPhone. The fields are final, so
   * callers cannot swap a reference, but they can change the state of the view it points to.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView apartment;

  @NonNull
  public final TextView apartmentText;

  @NonNull
  public final TextView basicInfo;

  /**
   * borkeText comes from R.id.borke_text and brokeType from R.id.broke_type. The two spellings
   * differ, so renaming one id means renaming its field and its lookup in bind, but not the other.
   */
  @NonNull
  public final TextView borkeText;

  @NonNull
  public final TextView brokeType;

  @NonNull
  public final TextView businessText;

  @NonNull
  public final TextView businessType;

  @NonNull
  public final TextView contractBankNum;

  @NonNull
  public final TextView contractBankText;

  @NonNull
  public final TextView contractMoneyNum;

  @NonNull
  public final TextView contractMoneyText;

  @NonNull
  public final TextView contractMoreRemark;

  @NonNull
  public final TextView contractNumber;

  @NonNull
  public final TextView contractNumberText;

  @NonNull
  public final TextView contractRemark;

  @NonNull
  public final TextView contractSeeCustomerinfo;

  @NonNull
  public final TextView contractSeeHouseinfo;

  @NonNull
  public final TextView contractSignType;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerAddressText;

  /**
   * customerBorke and ownerBorke follow the same spelling as borkeText. Each is looked up under
   * its own id, so the customer and owner groups never share a view.
   */
  @NonNull
  public final TextView customerBorke;

  @NonNull
  public final TextView customerBorkeText;

  @NonNull
  public final TextView customerCard;

  @NonNull
  public final TextView customerCardText;

  @NonNull
  public final TextView customerMoreAddress;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView customerPhoneText;

  @NonNull
  public final TextView firstpartInfo;

  @NonNull
  public final TextView groupAff;

  @NonNull
  public final TextView groupAffText;

  @NonNull
  public final TextView houseArea;

  @NonNull
  public final TextView houseAreaText;

  @NonNull
  public final TextView houseFloor;

  @NonNull
  public final TextView houseFloorText;

  @NonNull
  public final TextView houseInfo;

  @NonNull
  public final TextView houseNumber;

  @NonNull
  public final TextView houseNumberText;

  /**
   * Unlike most fields this one is typed as an ImageView, as is isShowPhone. A view with
   * R.id.is_show_c_phone of another class makes bind throw a ClassCastException at the assignment
   * instead of reaching the missing-id message.
   */
  @NonNull
  public final ImageView isShowCPhone;

  @NonNull
  public final ImageView isShowPhone;

  /**
   * Its id R.id.mTvSignType is already written in camel case, so the field keeps the id's spelling
   * unchanged. contractSignType is a separate view, found under R.id.contract_sign_type.
   */
  @NonNull
  public final TextView mTvSignType;

  @NonNull
  public final TextView moreHouseAddress;

  /**
   * The binding only finds and stores this list. It gives it no adapter or layout manager, so the
   * list shows nothing until the caller sets both.
   */
  @NonNull
  public final RecyclerView otherCustomPhone;

  /**
   * Same handling as otherCustomPhone, but resolved from R.id.other_owner_phone. The two lists are
   * separate objects and each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView otherOwnerPhone;

  @NonNull
  public final TextView ownerAddress;

  @NonNull
  public final TextView ownerAddressText;

  @NonNull
  public final TextView ownerBorke;

  @NonNull
  public final TextView ownerBorkeText;

  @NonNull
  public final TextView ownerCard;

  @NonNull
  public final TextView ownerCardText;

  @NonNull
  public final TextView ownerMoreAddress;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerNameText;

  @NonNull
  public final TextView ownerPhone;

  /**
   * Typed as a LinearLayout, so the layout must use that class or a subclass of it for
   * R.id.owner_phone_ll, or bind fails at this lookup.
   */
  @NonNull
  public final LinearLayout ownerPhoneLl;

  @NonNull
  public final TextView ownerPhoneText;

  @NonNull
  public final TextView productProve;

  @NonNull
  public final TextView productProveNumber;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView rentTime;

  @NonNull
  public final TextView rentTimeText;

  /**
   * bind checks rl1 as a ConstraintLayout, while it expects rl2 to rl4 to be RelativeLayouts.
   * Changing a container class in the layout means changing the type here, in the constructor and
   * in bind together.
   */
  @NonNull
  public final ConstraintLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final TextView secondpartInfo;

  @NonNull
  public final TextView signManage;

  @NonNull
  public final TextView signManageText;

  @NonNull
  public final TextView signPerson;

  @NonNull
  public final TextView signPersonText;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView signTimeText;

  @NonNull
  public final TextView storeAff;

  @NonNull
  public final TextView storeAffText;

  @NonNull
  public final TextView systemNum;

  @NonNull
  public final TextView systemText;

  /**
   * Typed as a LinearLayout like the root, but found by R.id.title_container, so it is a separate
   * view inside the tree and never the root itself.
   */
  @NonNull
  public final LinearLayout titleContainer;

  /**
   * view1 to view4 are typed as plain View, so a view of any class with the matching id passes the
   * lookup. bind checks only that the view is present.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ModuleMineContractDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull TextView addressText, @NonNull TextView apartment,
      @NonNull TextView apartmentText, @NonNull TextView basicInfo, @NonNull TextView borkeText,
      @NonNull TextView brokeType, @NonNull TextView businessText, @NonNull TextView businessType,
      @NonNull TextView contractBankNum, @NonNull TextView contractBankText,
      @NonNull TextView contractMoneyNum, @NonNull TextView contractMoneyText,
      @NonNull TextView contractMoreRemark, @NonNull TextView contractNumber,
      @NonNull TextView contractNumberText, @NonNull TextView contractRemark,
      @NonNull TextView contractSeeCustomerinfo, @NonNull TextView contractSeeHouseinfo,
      @NonNull TextView contractSignType, @NonNull TextView customerAddress,
      @NonNull TextView customerAddressText, @NonNull TextView customerBorke,
      @NonNull TextView customerBorkeText, @NonNull TextView customerCard,
      @NonNull TextView customerCardText, @NonNull TextView customerMoreAddress,
      @NonNull TextView customerName, @NonNull TextView customerNameText,
      @NonNull TextView customerPhone, @NonNull TextView customerPhoneText,
      @NonNull TextView firstpartInfo, @NonNull TextView groupAff, @NonNull TextView groupAffText,
      @NonNull TextView houseArea, @NonNull TextView houseAreaText, @NonNull TextView houseFloor,
      @NonNull TextView houseFloorText, @NonNull TextView houseInfo, @NonNull TextView houseNumber,
      @NonNull TextView houseNumberText, @NonNull ImageView isShowCPhone,
      @NonNull ImageView isShowPhone, @NonNull TextView mTvSignType,
      @NonNull TextView moreHouseAddress, @NonNull RecyclerView otherCustomPhone,
      @NonNull RecyclerView otherOwnerPhone, @NonNull TextView ownerAddress,
      @NonNull TextView ownerAddressText, @NonNull TextView ownerBorke,
      @NonNull TextView ownerBorkeText, @NonNull TextView ownerCard,
      @NonNull TextView ownerCardText, @NonNull TextView ownerMoreAddress,
      @NonNull TextView ownerName, @NonNull TextView ownerNameText, @NonNull TextView ownerPhone,
      @NonNull LinearLayout ownerPhoneLl, @NonNull TextView ownerPhoneText,
      @NonNull TextView productProve, @NonNull TextView productProveNumber,
      @NonNull TextView remarkText, @NonNull TextView rentTime, @NonNull TextView rentTimeText,
      @NonNull ConstraintLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rl4, @NonNull TextView secondpartInfo, @NonNull TextView signManage,
      @NonNull TextView signManageText, @NonNull TextView signPerson,
      @NonNull TextView signPersonText, @NonNull TextView signTime, @NonNull TextView signTimeText,
      @NonNull TextView storeAff, @NonNull TextView storeAffText, @NonNull TextView systemNum,
      @NonNull TextView systemText, @NonNull LinearLayout titleContainer, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    // Only stores the references as given. No view is read or changed here, and the root is kept
    // beside its children so getRoot can return it.
    this.rootView = rootView;
    this.address = address;
    this.addressText = addressText;
    this.apartment = apartment;
    this.apartmentText = apartmentText;
    this.basicInfo = basicInfo;
    this.borkeText = borkeText;
    this.brokeType = brokeType;
    this.businessText = businessText;
    this.businessType = businessType;
    this.contractBankNum = contractBankNum;
    this.contractBankText = contractBankText;
    this.contractMoneyNum = contractMoneyNum;
    this.contractMoneyText = contractMoneyText;
    this.contractMoreRemark = contractMoreRemark;
    this.contractNumber = contractNumber;
    this.contractNumberText = contractNumberText;
    this.contractRemark = contractRemark;
    this.contractSeeCustomerinfo = contractSeeCustomerinfo;
    this.contractSeeHouseinfo = contractSeeHouseinfo;
    this.contractSignType = contractSignType;
    this.customerAddress = customerAddress;
    this.customerAddressText = customerAddressText;
    this.customerBorke = customerBorke;
    this.customerBorkeText = customerBorkeText;
    this.customerCard = customerCard;
    this.customerCardText = customerCardText;
    this.customerMoreAddress = customerMoreAddress;
    this.customerName = customerName;
    this.customerNameText = customerNameText;
    this.customerPhone = customerPhone;
    this.customerPhoneText = customerPhoneText;
    this.firstpartInfo = firstpartInfo;
    this.groupAff = groupAff;
    this.groupAffText = groupAffText;
    this.houseArea = houseArea;
    this.houseAreaText = houseAreaText;
    this.houseFloor = houseFloor;
    this.houseFloorText = houseFloorText;
    this.houseInfo = houseInfo;
    this.houseNumber = houseNumber;
    this.houseNumberText = houseNumberText;
    // The two ImageViews and, two lines further down, the two RecyclerViews are the only
    // non-TextView children in this first part of the list. Their order here, in the parameter
    // list and in the call in bind must match.
    this.isShowCPhone = isShowCPhone;
    this.isShowPhone = isShowPhone;
    this.mTvSignType = mTvSignType;
    this.moreHouseAddress = moreHouseAddress;
    this.otherCustomPhone = otherCustomPhone;
    this.otherOwnerPhone = otherOwnerPhone;
    this.ownerAddress = ownerAddress;
    this.ownerAddressText = ownerAddressText;
    this.ownerBorke = ownerBorke;
    this.ownerBorkeText = ownerBorkeText;
    this.ownerCard = ownerCard;
    this.ownerCardText = ownerCardText;
    this.ownerMoreAddress = ownerMoreAddress;
    this.ownerName = ownerName;
    this.ownerNameText = ownerNameText;
    this.ownerPhone = ownerPhone;
    this.ownerPhoneLl = ownerPhoneLl;
    this.ownerPhoneText = ownerPhoneText;
    this.productProve = productProve;
    this.productProveNumber = productProveNumber;
    this.remarkText = remarkText;
    this.rentTime = rentTime;
    this.rentTimeText = rentTimeText;
    // The four container fields keep the exact classes bind checked. rl1 is a ConstraintLayout and
    // the next three are RelativeLayouts, so they are not interchangeable arguments.
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.secondpartInfo = secondpartInfo;
    this.signManage = signManage;
    this.signManageText = signManageText;
    this.signPerson = signPerson;
    this.signPersonText = signPersonText;
    this.signTime = signTime;
    this.signTimeText = signTimeText;
    this.storeAff = storeAff;
    this.storeAffText = storeAffText;
    this.systemNum = systemNum;
    this.systemText = systemText;
    this.titleContainer = titleContainer;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the root
   * without casting. It returns the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a container and is attached
   * nowhere, so the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static ModuleMineContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater while keeping attachToRoot false. This lets the inflater build
   * the root's layout params from the parent without adding the root. The add happens below only
   * when asked, and bind runs on the same root either way.
   */
  @NonNull
  public static ModuleMineContractDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would then search from the
    // parent and cast it.
    View root = inflater.inflate(R.layout.module_mine_contract_detail_fragment, parent, false);
    // If attachToParent is true and parent is null, the call to parent.addView throws a
    // NullPointerException, so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add. A missing view is therefore reported only after the root has
    // already been placed in the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout and holds every
   * id below. findViewById searches rootView and its descendants. If an id appears twice, the
   * field gets whichever view the search returns first, and the other copy is never bound.
   */
  @NonNull
  public static ModuleMineContractDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; id then names that view.
    int id;
    // The labeled block lets every check exit to one shared error path. Because the block ends
    // with a return, the code after it runs only through a break.
    missingId: {
      // Suppose address and house_info are both missing. The break happens at this first check and
      // house_info is never tried, so only address is reported; restoring one missing view can
      // reveal the next one.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.apartment;
      TextView apartment = rootView.findViewById(id);
      if (apartment == null) {
        break missingId;
      }

      id = R.id.apartment_text;
      TextView apartmentText = rootView.findViewById(id);
      if (apartmentText == null) {
        break missingId;
      }

      id = R.id.basic_info;
      TextView basicInfo = rootView.findViewById(id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.borke_text;
      TextView borkeText = rootView.findViewById(id);
      if (borkeText == null) {
        break missingId;
      }

      id = R.id.broke_type;
      TextView brokeType = rootView.findViewById(id);
      if (brokeType == null) {
        break missingId;
      }

      id = R.id.business_text;
      TextView businessText = rootView.findViewById(id);
      if (businessText == null) {
        break missingId;
      }

      id = R.id.business_type;
      TextView businessType = rootView.findViewById(id);
      if (businessType == null) {
        break missingId;
      }

      id = R.id.contract_bank_num;
      TextView contractBankNum = rootView.findViewById(id);
      if (contractBankNum == null) {
        break missingId;
      }

      id = R.id.contract_bank_text;
      TextView contractBankText = rootView.findViewById(id);
      if (contractBankText == null) {
        break missingId;
      }

      id = R.id.contract_money_num;
      TextView contractMoneyNum = rootView.findViewById(id);
      if (contractMoneyNum == null) {
        break missingId;
      }

      id = R.id.contract_money_text;
      TextView contractMoneyText = rootView.findViewById(id);
      if (contractMoneyText == null) {
        break missingId;
      }

      id = R.id.contract_more_remark;
      TextView contractMoreRemark = rootView.findViewById(id);
      if (contractMoreRemark == null) {
        break missingId;
      }

      id = R.id.contract_number;
      TextView contractNumber = rootView.findViewById(id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.contract_number_text;
      TextView contractNumberText = rootView.findViewById(id);
      if (contractNumberText == null) {
        break missingId;
      }

      id = R.id.contract_remark;
      TextView contractRemark = rootView.findViewById(id);
      if (contractRemark == null) {
        break missingId;
      }

      id = R.id.contract_see_customerinfo;
      TextView contractSeeCustomerinfo = rootView.findViewById(id);
      if (contractSeeCustomerinfo == null) {
        break missingId;
      }

      id = R.id.contract_see_houseinfo;
      TextView contractSeeHouseinfo = rootView.findViewById(id);
      if (contractSeeHouseinfo == null) {
        break missingId;
      }

      id = R.id.contract_sign_type;
      TextView contractSignType = rootView.findViewById(id);
      if (contractSignType == null) {
        break missingId;
      }

      id = R.id.customer_address;
      TextView customerAddress = rootView.findViewById(id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customer_address_text;
      TextView customerAddressText = rootView.findViewById(id);
      if (customerAddressText == null) {
        break missingId;
      }

      id = R.id.customer_borke;
      TextView customerBorke = rootView.findViewById(id);
      if (customerBorke == null) {
        break missingId;
      }

      id = R.id.customer_borke_text;
      TextView customerBorkeText = rootView.findViewById(id);
      if (customerBorkeText == null) {
        break missingId;
      }

      id = R.id.customer_card;
      TextView customerCard = rootView.findViewById(id);
      if (customerCard == null) {
        break missingId;
      }

      id = R.id.customer_card_text;
      TextView customerCardText = rootView.findViewById(id);
      if (customerCardText == null) {
        break missingId;
      }

      id = R.id.customer_more_address;
      TextView customerMoreAddress = rootView.findViewById(id);
      if (customerMoreAddress == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_name_text;
      TextView customerNameText = rootView.findViewById(id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.customer_phone_text;
      TextView customerPhoneText = rootView.findViewById(id);
      if (customerPhoneText == null) {
        break missingId;
      }

      id = R.id.firstpart_info;
      TextView firstpartInfo = rootView.findViewById(id);
      if (firstpartInfo == null) {
        break missingId;
      }

      id = R.id.group_aff;
      TextView groupAff = rootView.findViewById(id);
      if (groupAff == null) {
        break missingId;
      }

      id = R.id.group_aff_text;
      TextView groupAffText = rootView.findViewById(id);
      if (groupAffText == null) {
        break missingId;
      }

      id = R.id.house_area;
      TextView houseArea = rootView.findViewById(id);
      if (houseArea == null) {
        break missingId;
      }

      id = R.id.house_area_text;
      TextView houseAreaText = rootView.findViewById(id);
      if (houseAreaText == null) {
        break missingId;
      }

      id = R.id.house_floor;
      TextView houseFloor = rootView.findViewById(id);
      if (houseFloor == null) {
        break missingId;
      }

      id = R.id.house_floor_text;
      TextView houseFloorText = rootView.findViewById(id);
      if (houseFloorText == null) {
        break missingId;
      }

      id = R.id.house_info;
      TextView houseInfo = rootView.findViewById(id);
      if (houseInfo == null) {
        break missingId;
      }

      id = R.id.house_number;
      TextView houseNumber = rootView.findViewById(id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.house_number_text;
      TextView houseNumberText = rootView.findViewById(id);
      if (houseNumberText == null) {
        break missingId;
      }

      // findViewById infers its result type from the assignment, so the cast to ImageView happens
      // here. A wrong class therefore throws instead of yielding null.
      id = R.id.is_show_c_phone;
      ImageView isShowCPhone = rootView.findViewById(id);
      if (isShowCPhone == null) {
        break missingId;
      }

      id = R.id.is_show_phone;
      ImageView isShowPhone = rootView.findViewById(id);
      if (isShowPhone == null) {
        break missingId;
      }

      id = R.id.mTvSignType;
      TextView mTvSignType = rootView.findViewById(id);
      if (mTvSignType == null) {
        break missingId;
      }

      id = R.id.more_house_address;
      TextView moreHouseAddress = rootView.findViewById(id);
      if (moreHouseAddress == null) {
        break missingId;
      }

      // RecyclerView here is the androidx class, so the layout must use that class or a subclass
      // for R.id.other_custom_phone. A view of another class throws ClassCastException rather than
      // breaking out.
      id = R.id.other_custom_phone;
      RecyclerView otherCustomPhone = rootView.findViewById(id);
      if (otherCustomPhone == null) {
        break missingId;
      }

      id = R.id.other_owner_phone;
      RecyclerView otherOwnerPhone = rootView.findViewById(id);
      if (otherOwnerPhone == null) {
        break missingId;
      }

      id = R.id.owner_address;
      TextView ownerAddress = rootView.findViewById(id);
      if (ownerAddress == null) {
        break missingId;
      }

      id = R.id.owner_address_text;
      TextView ownerAddressText = rootView.findViewById(id);
      if (ownerAddressText == null) {
        break missingId;
      }

      id = R.id.owner_borke;
      TextView ownerBorke = rootView.findViewById(id);
      if (ownerBorke == null) {
        break missingId;
      }

      id = R.id.owner_borke_text;
      TextView ownerBorkeText = rootView.findViewById(id);
      if (ownerBorkeText == null) {
        break missingId;
      }

      id = R.id.owner_card;
      TextView ownerCard = rootView.findViewById(id);
      if (ownerCard == null) {
        break missingId;
      }

      id = R.id.owner_card_text;
      TextView ownerCardText = rootView.findViewById(id);
      if (ownerCardText == null) {
        break missingId;
      }

      id = R.id.owner_more_address;
      TextView ownerMoreAddress = rootView.findViewById(id);
      if (ownerMoreAddress == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = rootView.findViewById(id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.owner_name_text;
      TextView ownerNameText = rootView.findViewById(id);
      if (ownerNameText == null) {
        break missingId;
      }

      id = R.id.owner_phone;
      TextView ownerPhone = rootView.findViewById(id);
      if (ownerPhone == null) {
        break missingId;
      }

      // Checked as a LinearLayout, matching the ownerPhoneLl field. A different container class
      // under R.id.owner_phone_ll fails here with ClassCastException, not with the missing-id
      // message.
      id = R.id.owner_phone_ll;
      LinearLayout ownerPhoneLl = rootView.findViewById(id);
      if (ownerPhoneLl == null) {
        break missingId;
      }

      id = R.id.owner_phone_text;
      TextView ownerPhoneText = rootView.findViewById(id);
      if (ownerPhoneText == null) {
        break missingId;
      }

      id = R.id.product_prove;
      TextView productProve = rootView.findViewById(id);
      if (productProve == null) {
        break missingId;
      }

      id = R.id.product_prove_number;
      TextView productProveNumber = rootView.findViewById(id);
      if (productProveNumber == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.rent_time;
      TextView rentTime = rootView.findViewById(id);
      if (rentTime == null) {
        break missingId;
      }

      id = R.id.rent_time_text;
      TextView rentTimeText = rootView.findViewById(id);
      if (rentTimeText == null) {
        break missingId;
      }

      // R.id.rl_1 must be a ConstraintLayout, while the three ids after it must be
      // RelativeLayouts. Each failed cast throws at its own assignment.
      id = R.id.rl_1;
      ConstraintLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.secondpart_info;
      TextView secondpartInfo = rootView.findViewById(id);
      if (secondpartInfo == null) {
        break missingId;
      }

      id = R.id.sign_manage;
      TextView signManage = rootView.findViewById(id);
      if (signManage == null) {
        break missingId;
      }

      id = R.id.sign_manage_text;
      TextView signManageText = rootView.findViewById(id);
      if (signManageText == null) {
        break missingId;
      }

      id = R.id.sign_person;
      TextView signPerson = rootView.findViewById(id);
      if (signPerson == null) {
        break missingId;
      }

      id = R.id.sign_person_text;
      TextView signPersonText = rootView.findViewById(id);
      if (signPersonText == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.sign_time_text;
      TextView signTimeText = rootView.findViewById(id);
      if (signTimeText == null) {
        break missingId;
      }

      id = R.id.store_aff;
      TextView storeAff = rootView.findViewById(id);
      if (storeAff == null) {
        break missingId;
      }

      id = R.id.store_aff_text;
      TextView storeAffText = rootView.findViewById(id);
      if (storeAffText == null) {
        break missingId;
      }

      id = R.id.system_num;
      TextView systemNum = rootView.findViewById(id);
      if (systemNum == null) {
        break missingId;
      }

      id = R.id.system_text;
      TextView systemText = rootView.findViewById(id);
      if (systemText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // As a plain View, any class passes. Only a missing view leads to the break for the four
      // view ids.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // This is the last check. If every earlier id was found and only R.id.view_4 is missing, id
      // holds R.id.view_4 when the block exits.
      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast of rootView to LinearLayout comes
      // last, so a tree with all the right ids but a different root class fails here with
      // ClassCastException, after every lookup has run.
      return new ModuleMineContractDetailFragmentBinding((LinearLayout) rootView, address,
          addressText, apartment, apartmentText, basicInfo, borkeText, brokeType, businessText,
          businessType, contractBankNum, contractBankText, contractMoneyNum, contractMoneyText,
          contractMoreRemark, contractNumber, contractNumberText, contractRemark,
          contractSeeCustomerinfo, contractSeeHouseinfo, contractSignType, customerAddress,
          customerAddressText, customerBorke, customerBorkeText, customerCard, customerCardText,
          customerMoreAddress, customerName, customerNameText, customerPhone, customerPhoneText,
          firstpartInfo, groupAff, groupAffText, houseArea, houseAreaText, houseFloor,
          houseFloorText, houseInfo, houseNumber, houseNumberText, isShowCPhone, isShowPhone,
          mTvSignType, moreHouseAddress, otherCustomPhone, otherOwnerPhone, ownerAddress,
          ownerAddressText, ownerBorke, ownerBorkeText, ownerCard, ownerCardText, ownerMoreAddress,
          ownerName, ownerNameText, ownerPhone, ownerPhoneLl, ownerPhoneText, productProve,
          productProveNumber, remarkText, rentTime, rentTimeText, rl1, rl2, rl3, rl4, secondpartInfo,
          signManage, signManageText, signPerson, signPersonText, signTime, signTimeText, storeAff,
          storeAffText, systemNum, systemText, titleContainer, view1, view2, view3, view4);
    }
    // getResourceName turns the int id into its full name, of the form package:id/entry. The
    // message then names the layout id, for example one ending in id/address, rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so code that wants to catch a failed bind must
    // catch that type. Nothing is returned on this path and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
