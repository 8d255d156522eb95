// Stand-in for the vivo game SDK, a sign-in service that is not rebuilt here.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
