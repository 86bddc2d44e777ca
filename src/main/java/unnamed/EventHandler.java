package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public final class EventHandler extends Handler {
    private WeakReference<ServiceManager> owner;

    EventHandler(ServiceManager manager, Looper looper) {
        super(looper);
        owner = new WeakReference<>(manager);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        ServiceManager manager = owner.get();
        if (manager != null) {
            int what = message.what;
            if (what == 10) {
                manager.scheduleNext();
            } else if (what == 9) {
                manager.dispatchTasks(message.arg1);
            } else if (what == 1) {
                manager.handleResponse(ConfigKeys.INIT, (JSONObject) message.obj);
            } else if (what == 2) {
                manager.handleResponse(ConfigKeys.AD, (JSONObject) message.obj);
            } else if (what == 3) {
                manager.handleResponse(ConfigKeys.LOAD, (JSONObject) message.obj);
            } else if (what == 4) {
                manager.getStorage().removeById(message.getData().getLong(KeyDecoder.decode("AhE=")));
            } else if (what == 6) {
                manager.getStorage().removeAds((List) message.obj);
            } else if (what == 7) {
                manager.getStorage().removeAd((AdItem) message.obj);
            } else if (what == 5) {
                manager.getStorage().removeByIds((long[]) message.obj);
            } else if (what == 8) {
                manager.getStorage().onAdsShown((List) message.obj);
            } else if ((what == 11 || what == 12 || what == 13 || what == 14) && message != null && message.obj != null) {
                int innerWhat = message.what;
                if (innerWhat == 11) {
                    Object obj = message.obj;
                    if (obj instanceof CustomEvent) {
                        ((CustomEvent) obj).send();
                    } else if (obj instanceof AdInstance) {
                        ((AdInstance) obj).start();
                    } else if (obj instanceof ActivityObserver) {
                        ((ActivityObserver) obj).start();
                    }
                } else if (innerWhat == 13) {
                    Object obj = message.obj;
                    if (obj instanceof CustomEvent) {
                        CustomEvent.pause((CustomEvent) obj);
                    } else if (obj instanceof AdInstance) {
                        AdInstance.pause((AdInstance) obj);
                    } else if (obj instanceof ActivityObserver) {
                        ActivityObserver.pause((ActivityObserver) obj);
                    }
                } else if (innerWhat == 12) {
                    Object obj = message.obj;
                    if (obj instanceof CustomEvent) {
                        CustomEvent.resume((CustomEvent) obj);
                    } else if (obj instanceof AdInstance) {
                        AdInstance.resume((AdInstance) obj);
                    } else if (obj instanceof ActivityObserver) {
                        ActivityObserver.resume((ActivityObserver) obj);
                    }
                } else if (innerWhat == 14) {
                    Object obj = message.obj;
                    if (obj instanceof CustomEvent) {
                        CustomEvent.stop((CustomEvent) obj);
                    } else if (obj instanceof AdInstance) {
                        AdInstance.stop((AdInstance) obj);
                    } else if (obj instanceof ActivityObserver) {
                        ActivityObserver.stop((ActivityObserver) obj);
                    }
                }
            }
        }
    }

    final void sendInitData(JSONObject json) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = json;
        sendMessage(message);
    }

    final void sendAdData(JSONObject json) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = json;
        sendMessage(message);
    }

    final void sendLoadData(JSONObject json) {
        Message message = Message.obtain();
        message.what = 3;
        message.obj = json;
        sendMessage(message);
    }

    final void sendRefresh() {
        Message message = Message.obtain();
        message.what = 10;
        sendMessage(message);
    }
}
