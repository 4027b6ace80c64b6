package com.elredex.youtu.revicer;

import android.view.View;

import com.elredex.youtu.utils.Constants;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.fragment.YxFragment;

class MyRevicerSystemRunnable implements Runnable {
  final MyRevicer myRevicer;

  MyRevicerSystemRunnable(MyRevicer myRevicer) {
    this.myRevicer = myRevicer;
  }

  /**
   * Changes views, so it must run on the main thread.
   */
  @Override public void run() {
    MainActivity.messNum.setVisibility(View.VISIBLE);
    // The badge text must parse as an integer, e.g. "3" becomes "4". Empty text throws.
    MainActivity.messNum.setText(
        ((Integer.parseInt(MainActivity.messNum.getText().toString())) + 1) + "");
    // The message tab's count goes up; its badge shows it once the tab has been opened.
    Constants.SYSTEMNUM++;
    if (YxFragment.textSystemNum != null) {
      YxFragment.textSystemNum.setVisibility(View.VISIBLE);
      YxFragment.textSystemNum.setText(Constants.SYSTEMNUM + "");
    }
  }
}
