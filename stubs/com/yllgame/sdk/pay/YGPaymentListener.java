// Stand-in for the YllGame SDK's com.yllgame.sdk.pay.YGPaymentListener.
package com.yllgame.sdk.pay;

import com.yllgame.sdk.entity.PayChargeEntity;

public interface YGPaymentListener {
    void paymentSuccess(PayChargeEntity entity);

    void paymentFailed(int code);
}
