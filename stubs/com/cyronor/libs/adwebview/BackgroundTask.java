// Stand-in for the ad SDK's deferred presenter step: kind 2 binds the host's pending response.
package com.cyronor.libs.adwebview;

public final class BackgroundTask implements Runnable {
    private final Object owner;
    private final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AdWebViewPresenter presenter = (AdWebViewPresenter) owner;
            presenter.bind(presenter.host.response);
        }
    }
}
