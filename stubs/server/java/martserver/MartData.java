/*
 * Part of the small stand-in mart server (see MartServer): the seed data of stubs/server/mart-data.json
 * and the records the server keeps in memory. Fields are named as the app's model classes read them
 * with Gson; fields marked @ServerOnly are kept by the server and never sent.
 */
package martserver;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class MartData {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface ServerOnly {
    }

    static final Gson GSON = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(ServerOnly.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    int martGroupNo;
    Map<String, Ver> appVer;          // by os
    List<Mart> marts;
    List<Ctgry> categories;
    List<Goods> goods;
    List<Msg> messages;
    List<User> users;
    Map<String, Map<String, List<Addr>>> postal;   // province -> district ("" when it has none) -> addresses

    static class Ver {
        String minVer, maxVer;
    }

    static class Mart {
        int martSeqno;
        String martName, brcd, biUrl, tel, receiptYn, martOrderYn;
        @ServerOnly int dlvryPrice, freePrice, limitPrice;   // delivery rules: fee, free from, least order
    }

    static class Ctgry {
        String ctgryName, ctgrySeqno, ctgryImagePath;
        int displayCount;   // how the app shows the goods: 2 a grid, else a list
        List<Ctgry> subCategoryList = new ArrayList<>();

        boolean holds(String seqno) {
            return ctgrySeqno.equals(seqno) || subCategoryList.stream().anyMatch(c -> c.holds(seqno));
        }
    }

    static class Goods {
        int martOrderGoodsSeqno;
        String goodsName, goodsStateCode, imageFilePath, iconUrl, iconSeqno;
        int expsrPrice, dscntDivCode, dscntPrice, dscntUnit, dscntRate;
        @ServerOnly String ctgrySeqno;
    }

    static class Msg {
        int msgSeqno, martSeqno;
        String title, cntnt, mergeYn, mergeValue, msgDivCode, moveDivCode, moveUrl;
        List<String> imageUrlList = new ArrayList<>();
        long sendDtm;
    }

    static class Device {
        String gcmId, os, osVer, telecom, modelName, appVer;
    }

    static class User {
        int userSeqno, martSeqno;
        String userYn = "Y", restingUserYn = "N", restingReadyUserYn = "N";
        String userName, phoneNo, sex, birth, email, zip, addr1, addr2;
        @ServerOnly String pwd;
        @ServerOnly int point;
        @ServerOnly boolean synced = true;   // false while the mart has not yet matched the member to its card
        @ServerOnly String mannerTimeYn = "N", couponShoppingYn = "N";
        @ServerOnly Device device;
        @ServerOnly Map<Integer, Integer> cart = new LinkedHashMap<>();   // goods -> count
        @ServerOnly Set<Integer> bought = new LinkedHashSet<>();          // goods ever put in the cart
        @ServerOnly Map<Integer, Long> viewed = new LinkedHashMap<>();    // message -> when read
        @ServerOnly List<Inquiry> inquiries = new ArrayList<>();
    }

    static class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    static class Inquiry {
        final String bbsSeqno, title, cntnt;
        final List<Upload> files;

        Inquiry(String bbsSeqno, String title, String cntnt, List<Upload> files) {
            this.bbsSeqno = bbsSeqno;
            this.title = title;
            this.cntnt = cntnt;
            this.files = files;
        }
    }

    static class Addr {
        String zip, road, land;
    }

    /** Reads the seed and makes its file names into URLs of the file host at fileHost. */
    static MartData load(Path file, String fileHost) {
        MartData d;
        try {
            d = GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), MartData.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        d.marts.forEach(m -> m.biUrl = fileHost + m.biUrl);
        d.goods.forEach(g -> g.imageFilePath = fileHost + g.imageFilePath);
        d.messages.forEach(m -> m.imageUrlList.replaceAll(name -> fileHost + name));
        d.categories.forEach(c -> d.prepare(c, fileHost));
        return d;
    }

    private void prepare(Ctgry c, String fileHost) {
        c.ctgryImagePath = fileHost + c.ctgryImagePath;
        c.subCategoryList.forEach(sub -> prepare(sub, fileHost));
    }

    List<Goods> goodsIn(Ctgry c) {
        return goods.stream().filter(g -> c.holds(g.ctgrySeqno)).toList();
    }

    Mart mart(int seqno) {
        return marts.stream().filter(m -> m.martSeqno == seqno).findFirst().orElse(null);
    }

    Goods goods(int seqno) {
        return goods.stream().filter(g -> g.martOrderGoodsSeqno == seqno).findFirst().orElse(null);
    }

    Ctgry category(String seqno) {
        return find(categories, seqno);
    }

    private static Ctgry find(List<Ctgry> list, String seqno) {
        for (Ctgry c : list) {
            Ctgry found = c.ctgrySeqno.equals(seqno) ? c : find(c.subCategoryList, seqno);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    User user(String phoneNo) {
        return users.stream().filter(u -> u.phoneNo.equals(phoneNo)).findFirst().orElse(null);
    }
}
