package com.elredex.youtu.view.impl.activitty;

/**
 * The login screen, as the login presenter sees it.
 */
public interface LoginActivityView {
}
