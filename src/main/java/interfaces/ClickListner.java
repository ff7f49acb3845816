/*
 * Callback contract with three item-click variants, each given the clicked view and an untyped
 * object.
 */
package interfaces;

import android.view.View;

public interface ClickListner {


      void onItemClick(View v, Object obj);
    void onItemClick_second(View v, Object obj);
    void onItemClick_third(View v, Object obj);



}
