package com.beltera.mcs.push;

import com.beltera.mcs.push.model.InAppNotificationData;
import com.beltera.mcs.utils.OnDotDialogUtils;

/**
 * Hears which button of an in-app notification was pressed, with what the notification was about.
 */
public interface InAppNotificationListener {

    void onButtonClick(OnDotDialogUtils.DialogButtonType type, InAppNotificationData data);
}
