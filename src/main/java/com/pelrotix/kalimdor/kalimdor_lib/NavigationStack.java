/*
 * Stack of sessions in which the current handler decides whether a pop may happen. The constructor
 * seeds the stack with one root session bound to the given handler. popTo takes a 1-based page
 * number and trims the stack to that depth.
 */
package com.pelrotix.kalimdor.kalimdor_lib;

import com.pelrotix.kalimdor.kalimdor_lib.callbacks.BackHandler;
import com.pelrotix.kalimdor.kalimdor_lib.model.KalimdorSession;

import java.util.ArrayList;
import java.util.List;

public class NavigationStack {
    private List<KalimdorSession> stack = null;
    private BackHandler currentHandler;

    public NavigationStack(BackHandler bridge) {
        stack = new ArrayList<>();

        KalimdorSession session = new KalimdorSession();
        session.onMessage("navc");
        session.onError("web");
        session.setBridge(bridge);
        currentHandler = bridge;
        stack.add(session);
    }

    public void popTo(int page) {
        // Example: popTo(2) gives index 1. With four sessions and a handler that agrees, two are
        // removed, two remain, and the top session's bridge becomes the handler.
        int index = page - 1;
        if (stack.size() == 1) {
            // With only the root session, the handler is still asked, but nothing is removed.
            currentHandler.canPopTo(index);
        } else if (currentHandler != null && currentHandler.canPopTo(index)) {
            while (stack.size() > index + 1) {
                stack.remove(stack.size() - 1);
            }
            if (stack.size() == 1) {
                // The bar is shown again once navigation is back at the root session.
                KalimdorManager.getInstance().setBarVisible(true);
            }
            currentHandler = stack.get(stack.size() - 1).getBridge();
        }
    }
}
