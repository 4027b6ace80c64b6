/* Stand-in for the NetEase IM UIKit's SessionCustomization: handed to the chat screen as an extra. */
package com.netease.nim.uikit.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
