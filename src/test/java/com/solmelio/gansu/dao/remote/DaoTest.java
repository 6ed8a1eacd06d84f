/*
 * Drives MainDao and BoardDao through real HTTP calls to a NewsPortal on localhost and checks the
 * results they build. setUp starts the portal, gives both DAOs its config and seeds two static
 * files, c.json holding an id and v.json a version. Each test then fills the portal's lists, which
 * the portal reads on every request.
 */
package com.solmelio.gansu.dao.remote;

import static org.junit.Assert.*;

import com.solmelio.gansu.dao.model.params.main.*;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.model.params.user.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import portal.NewsPortal;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * JUnit builds a new instance per test, so each test starts with its own portal, lists and id
     * counter.
     */
    private final NewsPortal portal = new NewsPortal();
    private final CommonParams common = new CommonParams();
    /**
     * Scratch directory for downloads, with a trailing slash so that file names can be appended.
     */
    private final String dir = RuntimeEnvironment.getApplication().getCacheDir() + "/";
    private MainDao main;
    private BoardDao board;

    @Before
    public void setUp() throws Exception {
        var config = portal.start();
        main = new MainDao(RuntimeEnvironment.getApplication(), config);
        board = new BoardDao(RuntimeEnvironment.getApplication(), config);
        portal.files.put("/c.json", "{\"id\":\"c\"}".getBytes());
        portal.files.put("/v.json", "{\"version\":\"2\"}".getBytes());
    }

    /**
     * Static JSON counts as success only when it holds the key its result needs, so v.json, which
     * has only a version, fails as a child channel list. The absolute url replaces the base.
     */
    @Test
    public void staticJsonCountsAsSuccessOnlyWithItsKey() {
        portal.files.put("/json/config/site.sitejson", "{\"id\":\"s\"}".getBytes());
        assertEquals("2", main.checkVersion(new VersionUpdateParams("https://news-portal.example/v.json")).version);
        assertEquals("c", main.getSplashAd(new RequestSplashADParam("c.json")).id);
        assertEquals("s", main.getSiteInfo(true).getId());
        assertTrue(main.getChannelList(new ChannelListParams(null, "c.json"))._success);
        assertFalse(main.getChildChannelList(new ChannelListParams(null, "v.json"))._success);
    }

    /**
     * siteId is set after start, yet getSiteInfo(false) still sees it because the portal reads it
     * per request. For the code news, only the channel whose parent is news comes back.
     */
    @Test
    public void configApi() {
        portal.list("channels").add(Map.of("id", "1", "code", "news"));
        portal.list("channels").add(Map.of("id", "2", "parent", "news"));
        portal.siteId = "s";
        assertEquals(2, main.getChannelList(new ChannelListParams(null, "")).getList().size());
        assertTrue(main.getChannelInfo(new ChannelInfoParams("1"))._success);
        assertEquals("2", main.getChildChannelList(new ChannelListParams("news", null)).getList().get(0).get("id"));
        assertTrue(main.getAppConfig()._success);
        assertEquals("s", main.getSiteInfo(false).getId());
    }

    /**
     * A failed download returns false and leaves no file, because ApiRequest deletes its target.
     * downloadFiles saves each entry in the directory under its file name, and the whole call
     * fails if any entry is missing.
     */
    @Test
    public void downloads() {
        List<Object> progress = new ArrayList<>();
        assertTrue(main.downloadFile(dir + "a", "https://news-portal.example/c.json/", (read, total, done) -> progress.add(done)));
        assertTrue(main.downloadFile(dir + "a", "missing", (read, total, done) -> progress.add(read)));
        assertEquals(List.of(true, 100L), progress);
        assertFalse(main.downloadFile(null, "c.json", null));
        assertFalse(main.downloadFile(dir + "b", "missing", null));
        assertFalse(new File(dir + "b").exists());
        assertTrue(main.downloadFiles(dir + "ad", List.of("/c.json"), null));
        assertTrue(new File(dir + "ad/c.json").exists());
        assertFalse(main.downloadFiles(dir + "ad", List.of("/missing", "/c.json"), null));
    }

    /**
     * u has one record of 5 points, so the detail gives one item and a total of 5. Subscribe and
     * the open-app report each add one received entry, which makes 2.
     */
    @Test
    public void memberPointsAndReports() {
        portal.list("points").add(Map.of("userId", "u", "points", 5));
        portal.list("points").add(Map.of("userId", "v", "points", 7));
        assertEquals(1, main.getIntegralDetail(new IntegralDetailParams("u")).list.size());
        assertEquals(5, main.getPersonalIntegral(new PersonalIntegralParams("u")).total);
        assertTrue(main.getIntegralRule(new IntegralRuleParams())._success);
        assertTrue(main.subscribe(common)._success);
        assertTrue(main.reportOpenApp(new OpenAppParams("d"))._success);
        assertEquals(2, portal.list("received").size());
    }

    /**
     * The portal numbers messages from 1, so page 2 with size 1 skips Pothole and gives Pipe.
     * After the delete, the content reply has null data, which makes _success false, while empty
     * lookup lists still succeed. The uploaded bytes come back from the returned url.
     */
    @Test
    public void board() throws Exception {
        board.addBoard(new BoradEditParams(null, "road", "Pothole", "Fix it"));
        board.addBoard(new BoradEditParams(null, "water", "Pipe", "Leaks"));
        assertEquals("Pipe", board.getBoardList(new BoradListParams(2, 1)).list.get(0).get("title"));
        assertEquals(1, board.searchBoard(new BoradSerchParams("water")).list.size());
        assertTrue(board.editBoard(new BoradEditParams("1", "road", "Pothole", "Fixed"))._success);
        assertEquals("Fixed", board.getBoardContent(new GovDetailParams("1")).data.get("content"));
        assertEquals(2, board.getBoardStatistics(common).total);
        assertTrue(board.deleteBoard(new GovDetailParams("1"))._success);
        assertFalse(board.getBoardContent(new GovDetailParams("1"))._success);
        assertTrue(board.getBoardTypes(common)._success);
        assertTrue(board.getBoardDepts(common)._success);
        assertTrue(board.getBoardLeaders(common)._success);
        assertTrue(board.getBoardDomain(common)._success);
        Files.writeString(new File(dir + "up").toPath(), "png");
        String url = board.uploadImage(new BoradUpLoadParams(new File(dir + "up"))).url;
        assertTrue(main.downloadFile(dir + "back", url, null));
        assertEquals("png", Files.readString(new File(dir + "back").toPath()));
    }
}
