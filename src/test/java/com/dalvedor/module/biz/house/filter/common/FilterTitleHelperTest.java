/*
 * Calls the shared filter-title helper directly with sample queries and checks the label each
 * filter tab would show for price, rent, area, more and region. The price, rent and area cases
 * need no setup. The more and region cases first initialise the database, and the region case also
 * stores a login city, a district and a company block for the helper to name.
 */
package com.dalvedor.module.biz.house.filter.common;

import static org.junit.Assert.assertEquals;

import com.dalvedor.module.sdk.SdkTestApp;
import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity;
import com.dalvedor.module.sdk.domain.entity.DistrictsEntity;
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap;
import com.dalvedor.module.sdk.net.apis.house.Item;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import java.util.UUID;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The house list's filter tabs show the chosen query as these labels; a bound of 0 or less is unset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterTitleHelperTest {
    private final FilterTitleHelper titles = FilterTitleHelper.INSTANCE;

    @Test
    public void priceTabShowsTotalsInWanThenTheUnitPrice() {
        // 1,555,000 is 155.5万 and shows as 155, so the fraction is dropped; the -1 unit-price
        // bounds add nothing.
        assertEquals("155万以上", titles.getPriceTitle(-1, -1, null, 1_555_000L, -1L, 0));
        // A lower total of 0 counts as unset, leaving only the upper bound.
        assertEquals("300万以下", titles.getPriceTitle(0, 0, null, 0L, 3_000_000L, 0));
        assertEquals("100-200万,8000-12000元/m²", titles.getPriceTitle(8000, 12000, null, 1_000_000L, 2_000_000L, 0));
        // With both totals unset, only the unit-price part is shown.
        assertEquals("12000元/m²以下", titles.getPriceTitle(0, 12000, null, -1L, -1L, 0));
        // a preset total range shows its own title, the typed unit price still follows
        assertEquals("200万以内,9000元/m²以上", titles.getPriceTitle(9000, 0, new Item("200万以内", 0, 2_000_000), 0L, 2_000_000L, 0));
    }

    @Test
    public void recentPriceChangeShowsOnlyWhenNoRangeIsSet() {
        // The last argument flags a recent price change: 2 gives the drop label, but only while no
        // total range is set, as the next line shows with 1.
        assertEquals("最近降价", titles.getPriceTitle(-1, -1, null, -1L, -1L, 2));
        assertEquals("100万以上", titles.getPriceTitle(-1, -1, null, 1_000_000L, -1L, 1));
        // For rent, a preset whose bounds are both 0 still lets flag 1, the rise label, show.
        assertEquals("最近涨价", titles.getRentAmountTitle(new Item("不限", 0, 0), 0L, 0L, 1));
        assertEquals("1500-3000元", titles.getRentAmountTitle(null, 1500L, 3000L, 1));
        assertEquals("不限", titles.getRentAmountTitle(null, -1L, -1L, 0));
    }

    @Test
    public void areaTabShowsTheRangeUnlessAPresetIsChosen() {
        // A bound of 0 or -1 is unset, so one set bound gives an above or below label and two give
        // a range.
        assertEquals("50m²以上", titles.getAreaTitle(null, 50, 0));
        assertEquals("90m²以下", titles.getAreaTitle(null, -1, 90));
        assertEquals("50-90m²", titles.getAreaTitle(null, 50, 90));
        // The chosen preset's own title wins over the typed 50-90 range.
        assertEquals("70m²以内", titles.getAreaTitle(new Item("70m²以内", 0, 70), 50, 90));
    }

    @Test
    public void moreTabNamesOneConditionAndSaysMultiForSeveral() {
        SQLiteManager.Companion.init(SdkTestApp.use());
        HouseListQueryMap params = new HouseListQueryMap();
        assertEquals("更多", titles.getMoreTitle(params));

        params.setHouseType(1);
        params.setPayType(0);
        // Pay type 0 is named under house type 1, while pay type 3 below is named under house type
        // 0, so a pay type is read against the house type.
        assertEquals("可按揭", titles.getMoreTitle(params));
        params.setHouseType(0);
        params.setPayType(3);
        assertEquals("年付", titles.getMoreTitle(params));
        params.setPayType(7); // no such rent pay type: counts for nothing
        assertEquals("更多", titles.getMoreTitle(params));

        params.setPayType(3);
        params.setMinFloor(3);
        // With a second condition added, the minimum floor, the label names neither and says
        // multiple instead.
        assertEquals("多选", titles.getMoreTitle(params));
    }

    @Test
    public void moreTabNamesTheBathroomCount() {
        SQLiteManager.Companion.init(SdkTestApp.use());
        HouseListQueryMap params = new HouseListQueryMap();
        params.setToiletCounts("2");
        assertEquals("2卫", titles.getMoreTitle(params));
    }

    @Test
    public void regionTabNamesTheCompanyBlockChosen() {
        SQLiteManager.Companion.init(SdkTestApp.use());
        UUID city = UUID.fromString("c0000000-0000-0000-0000-000000000001");
        UUID district = UUID.fromString("d0000000-0000-0000-0000-000000000001");
        String block = "b0000000-0000-0000-0000-000000000001";
        // The district below belongs to this login city.
        SharePrefManager.Companion.getThenSaveLoginSp(sp -> {
            sp.setPkCity(city.toString());
            sp.setEnabledPriCommunity(true);
            return Unit.INSTANCE;
        });
        SQLiteManager.Companion.getDaoSession().getDistrictsEntityDao().insert(new DistrictsEntity(district, city, null, "西湖区", 1, 0, null, null, null));
        SQLiteManager.Companion.getDaoSession().getCompanyBlocksEntityDao().insert(new CompanyBlocksEntity(block, "", district.toString(), 1, 1, "文三片区"));
        // A block id gives the block's name; an empty block id falls back to the district's name.
        assertEquals("文三片区", titles.getRegionTitle(district.toString(), block));
        assertEquals("西湖区", titles.getRegionTitle(district.toString(), ""));
        // the clients' filter bar names it the same way
        assertEquals("文三片区", com.dalvedor.module.biz.demand.filter.filtertitile.FilterTitleHelper.INSTANCE.getRegionTitle(district.toString(), block));
    }
}
