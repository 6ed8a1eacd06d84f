/*
 * Smoke run against a local NewsPortal: it adds one board message, then prints the first page of
 * up to ten messages and the id that getSiteInfo(false) returns.
 */
package com.solmelio.gansu;

import com.solmelio.gansu.dao.model.params.sxpolitics.*;
import com.solmelio.gansu.dao.remote.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import portal.NewsPortal;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        NewsPortal portal = new NewsPortal();
        portal.siteId = "gansu";
        var config = portal.start();
        var board = new BoardDao(RuntimeEnvironment.getApplication(), config);
        board.addBoard(new BoradEditParams(null, "road", "Pothole", "Please fix it"));
        System.out.println(board.getBoardList(new BoradListParams(1, 10)).list);
        System.out.println(new MainDao(RuntimeEnvironment.getApplication(), config).getSiteInfo(false).getId());
    }
}
