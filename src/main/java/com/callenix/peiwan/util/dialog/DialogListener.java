/*
 * Abstract subtype of the StyledDialog listener that declares nothing of its own.
 */
package com.callenix.peiwan.util.dialog;

import com.hss01248.dialog.interfaces.MyDialogListener;

public abstract class DialogListener extends MyDialogListener {
}
