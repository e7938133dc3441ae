// Stand-in for NiceDialog: binds the views of a NiceDialog built with init().
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
