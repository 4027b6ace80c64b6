package com.elredex.youtu.home;

import org.junit.Test;

public class ScratchTest extends AreaTest {
    @Test
    public void walk() throws Exception {
        start(1, "0");
        host.click("ll_search");
        host.type("ed_search", "西");
        host.click("btn_search");
        System.out.println(list("rv_mysend_route").getAdapter().getItemCount() + " h=" + list("rv_mysend_route").getHeight() + " children=" + list("rv_mysend_route").getChildCount());
        host.click("tab_tour");
        System.out.println(list("rv_more_tour").getAdapter().getItemCount() + " h=" + list("rv_more_tour").getHeight());
        host.click("tab_route");
        host.type("ed_search", "西");
    }
}
