/*
 * Single-method callback for phone clicks, given the view and an untyped object.
 */
package interfaces;

import android.view.View;

public interface MyPhoneListner {


      void onItemPhoneClick(View v, Object obj);



}
