/*
 * Checks the text helpers behind a house poster on plain models, without starting the app.
 * getTypeAndPrice picks a sale or rent label and formats the price, and getTypeAndRoom builds the
 * layout from the room counts. HousePosterModel joins a PosterShowModel's titled rows and the
 * agent's card lines. It runs under a bare Application, so none of the app's start-up runs.
 */
package com.dalvedor.soft.android.poster;

import static org.junit.Assert.assertEquals;

import com.dalvedor.module.sdk.domain.model.HouseType;
import com.dalvedor.soft.android.DataModel.Model.HouseModel;
import com.dalvedor.soft.android.poster.houseposter.PosterShowModel;
import com.dalvedor.soft.android.poster.model.HousePosterModel;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The text a house poster prints: price and layout from the house, its rows and the agent's card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HousePosterTextTest {

    /**
     * Sets only the type and the two prices: Price1 is what a sale shows and Price2 what a rent
     * shows in the cases below.
     */
    private static HouseModel house(HouseType type, double sale, double rent) {
        HouseModel h = new HouseModel();
        h.houseType = type;
        h.Price1 = sale;
        h.Price2 = rent;
        return h;
    }

    @Test
    public void priceIsShownInTenThousandsForSaleAndWithItsUnitForRent() {
        // 1250000 shows as 125万 with no decimals, and 1234500 as 123.45万.
        assertEquals(new Pair<>("售价", "125万"), PosterExtensionsKt.getTypeAndPrice(house(HouseType.Second, 1250000, 0)));
        assertEquals(new Pair<>("售价", "123.45万"), PosterExtensionsKt.getTypeAndPrice(house(HouseType.Second, 1234500, 0)));
        // A sale price of 9000 shows 面议 rather than 0.9万.
        assertEquals(new Pair<>("售价", "面议"), PosterExtensionsKt.getTypeAndPrice(house(HouseType.Second, 9000, 0)));
        // A rent reads Price2: 3500 gives 3500元/月, while 0.5 gives 面议 even though Price1 holds
        // 2000000.
        assertEquals(new Pair<>("租金", "3500元/月"), PosterExtensionsKt.getTypeAndPrice(house(HouseType.Rent, 0, 3500)));
        assertEquals(new Pair<>("租金", "面议"), PosterExtensionsKt.getTypeAndPrice(house(HouseType.Rent, 2000000, 0.5)));
    }

    @Test
    public void layoutLeavesOutZeroParts() {
        HouseModel h = house(HouseType.Second, 0, 0);
        h.RoomCount = 2;
        h.ToiletCount = 1;
        // With 2 rooms and 1 toilet, the counts left at zero are dropped, giving 2室1卫.
        assertEquals(new Pair<>("户型", "2室1卫"), PosterExtensionsKt.getTypeAndRoom(h, "--"));
    }

    @Test
    public void rowsWithoutTitleAreLeftOutAndHeadOfficeIsNotNamed() {
        // Rows come as title and value pairs: 面积/90㎡ and 朝向/南 have titles, while the untitled pair
        // with value "hidden" and the empty pairs must not appear.
        PosterShowModel show = new PosterShowModel("优质好房", "阳光小区", "售价", "125万",
                "面积", "90㎡", "", "hidden", "朝向", "南", "", "", "", "", "", "", "", "",
                "张三", "13800000001", "安家", "总店", PosterShowModel.QRCodeType.MP);
        HousePosterModel poster = new HousePosterModel(null, show);
        // getContent joins title and value directly, one row a line; the colon variant puts ：
        // between them.
        assertEquals("面积90㎡\n朝向南", poster.getContent());
        assertEquals("面积：90㎡\n朝向：南", poster.getContentWitColon());
        // The card block lists the first three card values on three lines; the store value given
        // just before the QR type is left out.
        assertEquals("张三\n13800000001\n安家", poster.getTitle_1());
    }
}
