/*
 * Reads the dealership.json resource with a Gson that registers GsonTypeAdapterFactory, then turns
 * it into an IDealership with the transformer built from NetworkModule's provider methods. The
 * first test checks how the transformer fills fields: several strings come back as empty strings
 * rather than null, an unreadable colour becomes 0, and products and menu items point at the very
 * brand and product objects in the dealership's own lists. The second test writes the built
 * Dealership into a Parcel and reads it back. It compares the menu trees field by field and
 * everything else through equals.
 */
package melvalin.android.di.module;

import android.graphics.Color;
import android.os.Parcel;

import melvalin.android.api.response.DealershipJson;
import melvalin.android.model.domain.Dealership;
import melvalin.android.model.domain.IAddress;
import melvalin.android.model.domain.IBrand;
import melvalin.android.model.domain.IDealership;
import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IProduct;
import melvalin.android.model.domain.MenuItemType;
import melvalin.android.model.domain.UrlType;
import melvalin.android.network.adapter.GsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static melvalin.android.model.domain.MenuItemType.*;
import static org.junit.Assert.*;

/**
 * A dealership document read with the app's Gson and built by the transformer NetworkModule wires.
 */
@RunWith(RobolectricTestRunner.class)
public class DealershipTransformerTest {

    /**
     * Builds a new Gson, module and transformer on every call, so each test gets its own
     * Dealership, and the reader is closed by try-with-resources once parsing is done.
     */
    private static IDealership readDealership() throws Exception {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory.create()).create();
        DealershipJson json;
        // getResourceAsStream resolves "dealership.json" against this class's package; if the file
        // is missing the stream is null and InputStreamReader throws here.
        try (Reader reader = new InputStreamReader(
                DealershipTransformerTest.class.getResourceAsStream("dealership.json"), StandardCharsets.UTF_8)) {
            json = gson.fromJson(reader, DealershipJson.class);
        }
        NetworkModule module = new NetworkModule();
        // apply runs the whole conversion in one call; the menu item transformer is given its own
        // menu item type transformer.
        return module.providesDealershipTransformer(
                module.providesColorParser(),
                module.providesBrandTransformer(),
                module.providesProductTransformer(),
                module.providesGeofenceTransformer(),
                module.providesMenuItemTransformer(module.providesMenuItemTypeTransformer())
        ).apply(json);
    }

    @Test
    public void buildsDealershipFromJson() throws Exception {
        IDealership dealership = readDealership();

        assertEquals("Harbour Motors", dealership.getName());
        // A web provider with no value is expected as an empty string, not null.
        assertEquals("", dealership.getWebProvider());
        assertTrue(dealership.isShowDealershipMessage());
        assertFalse(dealership.isShowCompetitorMessage());
        // Color.rgb sets full alpha, so this expects 0xFF1A73E8; a parsed banner colour with any
        // other alpha fails.
        assertEquals(Color.rgb(0x1A, 0x73, 0xE8), dealership.getOfferBannerColor());
        // "#12" is no colour: the fallback is 0
        assertEquals(0, dealership.getOfferBackgroundColor());

        IAddress address = dealership.getAddress();
        // Packing the address fields into one list makes a failure print them all together; the
        // second line is expected empty.
        assertEquals(Arrays.asList("1 Quay Road", "", "Portville", "PV", "12345"), Arrays.asList(
                address.getLine1(), address.getLine2(), address.getCity(), address.getState(), address.getPostalCode()));
        // Only two of the five email slots are filled; the other three must be empty strings.
        assertEquals(Arrays.asList("sales@harbour.example", "service@harbour.example", "", "", ""), Arrays.asList(
                dealership.getPrimaryEmail(), dealership.getAltEmail1(), dealership.getAltEmail2(),
                dealership.getAltEmail3(), dealership.getAltEmail4()));

        IBrand aster = dealership.getBrands().get(0);
        IBrand borealis = dealership.getBrands().get(1);
        // A brand with no logo gives an empty string.
        assertEquals("", borealis.getLogoUrl());
        IProduct asterOne = dealership.getProducts().get(0);
        IProduct borealisTwo = dealership.getProducts().get(1);
        // assertSame, not assertEquals: each product must hold the same brand object as the
        // dealership's brand list, so the transformer has to link products to those brands and not
        // build copies.
        assertSame(aster, asterOne.getBrand());
        assertSame(borealis, borealisTwo.getBrand());
        assertEquals("https://doc.example/p1.pdf", asterOne.getPdfUrl());
        assertEquals(2, asterOne.getImageUrls().size());
        // Arrays.<Object>asList lets the int year sit beside the strings; it is boxed to Integer
        // 2023 and compared with the boxed expected value.
        assertEquals(Arrays.asList("", "", "", 2023), Arrays.<Object>asList(
                borealisTwo.getVideoUrl(), borealisTwo.getPdfUrl(), borealisTwo.getIconUrl(), borealisTwo.getYear()));
        assertTrue(borealisTwo.getImageUrls().isEmpty());

        // The left menu's first item holds the showroom, and the showroom's fourth item is itself
        // a menu, so the tree is three levels deep here.
        List<IMenuItem> left = dealership.getLeftMenuItems();
        List<IMenuItem> showroom = left.get(0).getMenuItems();
        List<IMenuItem> more = showroom.get(3).getMenuItems();
        List<IMenuItem> right = dealership.getRightMenuItems();
        assertEquals(Arrays.asList(MENU, HYPERLINK, HYPERLINK), types(left));
        assertEquals(Arrays.asList(BRAND, PRODUCT, PRODUCT_SHOWCASE, MENU), types(showroom));
        assertEquals(Arrays.asList(BRAND_MAP, SERVICE_NOTIFICATION, SHOP_NOTIFICATION), types(more));
        assertEquals(Arrays.asList(PHONE, INVENTORY_ITEM, BRAND_MAP, UNKNOWN), types(right));

        // Brand and product links on menu items are also checked by identity against the
        // dealership's own lists.
        assertSame(aster, showroom.get(0).getBrand().get());
        assertSame(aster, showroom.get(1).getBrand().get());
        assertSame(asterOne, showroom.get(1).getProduct().get());
        assertSame(borealisTwo, showroom.get(2).getProduct().get());
        // The showcase item has a product but no brand, and the service notification item has no
        // product.
        assertFalse(showroom.get(2).getBrand().isPresent());
        assertSame(borealis, more.get(0).getBrand().get());
        assertFalse(more.get(1).getProduct().isPresent());

        // Both left hyperlinks have their own URL type, web then PDF; the inventory item on the
        // right has a URL but type UNKNOWN.
        assertEquals(UrlType.WEB, left.get(1).getActionUrlType());
        assertEquals(UrlType.PDF, left.get(2).getActionUrlType());
        assertEquals("https://harbour.example/stock", right.get(1).getActionUrl().get());
        assertEquals(UrlType.UNKNOWN, right.get(1).getActionUrlType());
        // The phone item has a number but no URL, and its children are an empty list rather than
        // null.
        assertEquals("555-0101", right.get(0).getPhoneNumber().get());
        assertFalse(right.get(0).getActionUrl().isPresent());
        assertTrue(right.get(0).getMenuItems().isEmpty());

        // The fourth right item has type UNKNOWN; it is hidden, keeps its id, and its title and
        // icon come back as empty strings.
        IMenuItem bare = right.get(3);
        assertTrue(bare.isHidden());
        assertEquals(Arrays.asList("r4", "", ""), Arrays.asList(bare.getId(), bare.getTitle(), bare.getIconUrl()));
        assertFalse(bare.getPhoneNumber().isPresent());
    }

    @Test
    public void dealershipAndMenuTreesSurviveParcel() throws Exception {
        // The cast relies on the transformer returning a Dealership; writeParcelable needs it as a
        // Parcelable.
        Dealership original = (Dealership) readDealership();

        Parcel parcel = Parcel.obtain();
        // Writing leaves the position at the end of the data, so it must be set back to 0 before
        // reading, or the read finds nothing.
        parcel.writeParcelable(original, 0);
        parcel.setDataPosition(0);
        // The class loader is used to find the Parcelable's creator; recycle returns the parcel
        // once the read is done.
        Dealership restored = parcel.readParcelable(Dealership.class.getClassLoader());
        parcel.recycle();

        assertSameMenus(original.getLeftMenuItems(), restored.getLeftMenuItems());
        assertSameMenus(original.getRightMenuItems(), restored.getRightMenuItems());
        // MenuItem has no equals: with the restored menus put in, the rest must compare equal
        assertEquals(withMenus(original, restored), restored);
    }

    /**
     * Maps each item to its type in list order.
     */
    private static List<MenuItemType> types(List<IMenuItem> menuItems) {
        List<MenuItemType> types = new ArrayList<>();
        for (IMenuItem menuItem : menuItems) {
            types.add(menuItem.getMenuItemType());
        }
        return types;
    }

    /** Compares what the screens read from a menu item, down the whole tree. */
    private static void assertSameMenus(List<IMenuItem> expected, List<IMenuItem> actual) {
        // Sizes are compared first, so the loop below never reads past the shorter list.
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            IMenuItem e = expected.get(i);
            IMenuItem a = actual.get(i);
            // The fields go into lists so that Optionals, enums, brands and products compare
            // through their own equals, and a mismatch prints all ten fields side by side.
            assertEquals(Arrays.asList(e.getId(), e.getTitle(), e.getIconUrl(), e.getMenuItemType(), e.isHidden(),
                    e.getActionUrl(), e.getActionUrlType(), e.getPhoneNumber(), e.getBrand(), e.getProduct()),
                    Arrays.asList(a.getId(), a.getTitle(), a.getIconUrl(), a.getMenuItemType(), a.isHidden(),
                    a.getActionUrl(), a.getActionUrlType(), a.getPhoneNumber(), a.getBrand(), a.getProduct()));
            // Recursion compares the whole tree depth first; leaves end with two empty lists.
            assertSameMenus(e.getMenuItems(), a.getMenuItems());
        }
    }

    /**
     * Copies every field of source into a new Dealership but takes both menu lists from menus.
     * Passing the restored dealership as menus makes the menu items on both sides the same
     * objects, so equals then tests only the other fields, which the parcel round trip must keep.
     */
    private static Dealership withMenus(Dealership source, Dealership menus) {
        return Dealership.builder()
                .name(source.getName())
                .phone(source.getPhone())
                .primaryEmail(source.getPrimaryEmail())
                .altEmail1(source.getAltEmail1())
                .altEmail2(source.getAltEmail2())
                .altEmail3(source.getAltEmail3())
                .altEmail4(source.getAltEmail4())
                .address(source.getAddress())
                .domainName(source.getDomainName())
                .webProvider(source.getWebProvider())
                .offerBackgroundColor(source.getOfferBackgroundColor())
                .offerBannerColor(source.getOfferBannerColor())
                .leftNavLabel(source.getLeftNavLabel())
                .rightNavLabel(source.getRightNavLabel())
                .backgroundImageUrl(source.getBackgroundImageUrl())
                .backgroundImageLogoUrl(source.getBackgroundImageLogoUrl())
                .brands(source.getBrands())
                .products(source.getProducts())
                .leftMenuItems(menus.getLeftMenuItems())
                .rightMenuItems(menus.getRightMenuItems())
                .dealershipMessage(source.getDealershipMessage())
                .competitorMessage(source.getCompetitorMessage())
                .showDealershipMessage(source.isShowDealershipMessage())
                .showCompetitorMessage(source.isShowCompetitorMessage())
                .build();
    }
}
