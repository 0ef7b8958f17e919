/*
 * Receives FCM data messages, wraps each payload in a Push and dispatches on its action.
 * ALIVE_CHECK messages produce nothing. RECEIPT, COUPON and any other unlisted action start their
 * matching popup activity, and DELIVERY starts none. Every message that is not ALIVE_CHECK also
 * posts a status-bar notification through showNotificationCenter, updates the badge and vibrates
 * for 500 ms. On Android O and later, onMessageReceived builds a low-importance channel for the
 * message's category, and showNotificationCenter registers it just before posting. When the push
 * has a thumbnail, the notification is posted later, from a Fresco image callback. The builder,
 * bmp and notification fields are instance state that each incoming message overwrites.
 */
package com.zentabex.group.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import timber.log.Timber;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zentabex.group.R;
import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Link;
import com.zentabex.group.model.Push;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.Convertor;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.views.push.CouponPushActivity;
import com.zentabex.group.views.push.PushPopupActivity;
import com.zentabex.group.views.push.ReceiptPushPopupActivity;

import java.util.Calendar;

/**
 * FirebaseMessagingService를 상속받은 클래스. 다른 FirebaseInstanceIDListenerService 보다는 말그대로
 * 메시지를 받는 용도다.
 */

public class FcmListenerService extends FirebaseMessagingService {

    /**
     * Holds the most recently built notification and is overwritten by each message, including
     * from image callbacks.
     */
    private Notification notification;
    /**
     * Holds a copy of the last decoded thumbnail, taken before its Fresco data source is closed.
     */
    private Bitmap bmp;
    /**
     * Replaced with a new builder on each showNotificationCenter call on KitKat and later.
     */
    private NotificationCompat.Builder builder = null;

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Timber.d("FCM onMessageReceived - %s", remoteMessage.getData().toString());

        if (remoteMessage != null && remoteMessage.getData() != null) {

            // Everything below reads the message through this Push built from the raw data map.
            final Push pushMessage = new Push(remoteMessage.getData());
            Timber.d("%s", pushMessage.toString());
            // Only RECEIPT sets this to false. It travels into the LinkActivity intent that the
            // notification opens.
            boolean isShowPopup = true;
            // Stays null below Android O. showNotificationCenter only dereferences it on O and
            // later, where every branch below has assigned a channel.
            NotificationChannel notificationChannel = null;

            //상태 확인(ALIVE_CHECK) 푸시는 알림을 표시하지 않는다
            if (pushMessage.getAction() != Link.Action.ALIVE_CHECK.getValue()) {
                // Receipt pushes open ReceiptPushPopupActivity and also tell the notification's
                // target not to show a popup.
                if (pushMessage.getAction() == Link.Action.RECEIPT.getValue()) {
                    isShowPopup = false;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // Channel ids are fixed per category ("receipt", "coupon", "delivery",
                        // "normal"), so repeated messages reuse the same four channels.
                        notificationChannel = new NotificationChannel("receipt",
                                getString(R.string.receipt), NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.enableVibration(true);
                    }
                    showReceiptPopup(pushMessage);
                } else if (pushMessage.getAction() == Link.Action.COUPON.getValue()) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        notificationChannel = new NotificationChannel("coupon",
                                getString(R.string.coupon), NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.enableVibration(true);
                    }
                    showCouponPushPopup(pushMessage);
                }else if(pushMessage.getAction()  == Link.Action.DELIVERY.getValue()){
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        notificationChannel = new NotificationChannel("delivery",
                                getString(R.string.delivery), NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.enableVibration(true);
                    }
                } else {
                    // Any action not matched above falls here and uses the general popup and the
                    // "normal" channel.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        notificationChannel = new NotificationChannel("normal",
                                getString(R.string.normal), NotificationManager.IMPORTANCE_LOW);
                        notificationChannel.enableVibration(true);
                    }
                    showPushPopup(pushMessage);
                }
                // Runs after the popup activity has already been sent, so both appear for the same
                // message.
                showNotificationCenter(pushMessage, notificationChannel, isShowPopup);

                // Badge and vibration run even when the notification is still waiting on an image
                // download.
                updateLauncherBadge();
                ringBell();
            }
        } else {
            Timber.d("FCM onMessageReceived error");
        }
    }

    /**
     * Vibrates once for 500 ms, using VibrationEffect on O and later and the older vibrate(long)
     * call before that.
     */
    private void ringBell(){
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            vibrator.vibrate(500);
        }
    }

    /**
     * A logged-out user gets the stored launcher count plus one (stored 3 gives 4). A logged-in
     * user gets updateMainBadge instead, and the stored count is not read.
     */
    private void updateLauncherBadge() {
        if (!UserManager.getInstance(this).isLoggedIn()) {
            // getLauncherBadgeCount returns 0 when nothing was saved, so the first push yields 1.
            int count = GroupMartPreferences.getInstance(this).getLauncherBadgeCount() + 1;
            BadgeManager.getInstance(this).updateLauncherBadge(count);
        } else {
            BadgeManager.getInstance(this).updateMainBadge();
        }
    }


    /**
     * Wraps the popup intent in a PendingIntent and sends it at once, which starts the activity
     * from this service. Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching
     * PendingIntent, so the new extras are the ones delivered. A CanceledException is only
     * printed.
     */
    private void showPushPopup(final Push pushMessage) {
        Intent intent = PushPopupActivity.buildIntent(this, pushMessage);

        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same send-immediately pattern as showPushPopup, aimed at ReceiptPushPopupActivity.
     */
    private void showReceiptPopup(final Push pushMessage) {
        Intent intent = ReceiptPushPopupActivity.buildIntent(this, pushMessage);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        try {
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same send-immediately pattern as showPushPopup, aimed at CouponPushActivity.
     */
    private void showCouponPushPopup(final Push pushMessage) {
        Intent intent = CouponPushActivity.buildIntent(this, pushMessage);
        PendingIntent pending = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds and posts the status-bar notification. KitKat and later use NotificationCompat,
     * optionally with a downloaded big picture. Older versions use a legacy Notification with a
     * custom layout. The notification id is always the push number narrowed to int.
     */
    private void showNotificationCenter(final Push pushMessage, final NotificationChannel notificationChannel, boolean isShowPopup) {
        final NotificationManager manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        // A tap opens LinkActivity with a Link made from the action, param1, param2 and content2,
        // plus the popup flag.
        final Intent intent = LinkActivity.buildIntent(this, new Link(pushMessage.getAction()
                , pushMessage.getParam1(), pushMessage.getParam2(), pushMessage.getContent2()), isShowPopup);
        // The push number is both the request code and the notify id. Pushes with different
        // numbers keep separate notifications and PendingIntents, while a repeated number replaces
        // the earlier notification and, through FLAG_UPDATE_CURRENT, its extras.
        PendingIntent activity = PendingIntent.getActivity(this, (int) pushMessage.getNum(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // deprecated api에 대한 분기처리가 필요하다.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This requires a non-null channel on O and later, which onMessageReceived
                // supplies for every action that reaches here.
                builder = new NotificationCompat.Builder(this, notificationChannel.getId());
            } else {
                builder = new NotificationCompat.Builder(this);
            }
            // This launcher icon stays as the small icon only below Lollipop, because the Lollipop
            // branch replaces it.
            builder.setSmallIcon(R.mipmap.ic_launcher);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // The cast requires ic_launcher to resolve to a BitmapDrawable, or this line
                // throws ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher, null)).getBitmap();
                builder.setLargeIcon(bitmap);
                builder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
                builder.setSmallIcon(R.drawable.ic_notification_logo);
            }

            // Content2 is used as the title when it is non-empty. Otherwise who and content1 are
            // joined with no separator, for example who "[Mart]" and content1 " sale" give "[Mart]
            // sale".
            final String title = !TextUtils.isEmpty(pushMessage.getContent2()) ? pushMessage.getContent2() : pushMessage.getWho() + pushMessage.getContent1();
            // Content3 is used as the body when it is non-empty, otherwise content2. With content2
            // as the title, that can repeat the title text.
            final String content = !TextUtils.isEmpty(pushMessage.getContent3()) ? pushMessage.getContent3() : pushMessage.getContent2();

            builder.setTicker(getString(R.string.app_name));
            builder.setWhen(System.currentTimeMillis());
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setContentIntent(activity);
            builder.setAutoCancel(true);
            // With a thumbnail, posting is deferred to the image callbacks, so nothing is shown
            // when this method returns. Without one, the else branch posts synchronously.
            if (!TextUtils.isEmpty(pushMessage.getThumb())) {
                final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                RemoteViews remoteViews
                        = new RemoteViews(getPackageName(), R.layout.view_notification_expandable);
                try {
                    // Progressive rendering can deliver partial images, which is why the
                    // subscriber checks isFinished before using a result.
                    final ImageRequest request
                            = ImageRequestBuilder.newBuilderWithSource(Uri.parse(Url.getFileUrl("smms", pushMessage.getThumb()))).setProgressiveRenderingEnabled(true).build();

                    final com.facebook.datasource.DataSource dataSource
                            = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(request, this);

                    // This local copy pins the builder created for this message, so a later
                    // message replacing the field cannot redirect this callback.
                    final NotificationCompat.Builder builder = this.builder;
                    dataSource.subscribe(new BaseBitmapDataSubscriber() {
                        @Override
                        public void onNewResultImpl(final Bitmap bmpImage) {
                            // Intermediate progressive results are ignored, and only the finished
                            // image is used.
                            if (dataSource.isFinished()) {
                                if (bmpImage != null) {
                                    // The bitmap is copied before the data source is closed,
                                    // because Fresco's bitmap is only valid during this callback.
                                    FcmListenerService.this.bmp = Bitmap.createBitmap(bmpImage);
                                    dataSource.close();
                                    bigPictureStyle.bigPicture(bmp);
                                    bigPictureStyle.setBigContentTitle(title);
                                    bigPictureStyle.setSummaryText(content);
                                    // In the collapsed view the text becomes the label_down_finger
                                    // prompt. The real content moves to the expanded view's
                                    // summary text.
                                    builder.setContentText(getString(R.string.label_down_finger));
                                    builder.setLargeIcon(bmp);
                                    builder.setStyle(bigPictureStyle);
                                    notification = builder.build();
                                    // AUTO_CANCEL removes the notification when it is tapped.
                                    // INSISTENT repeats its sound until it is cancelled or opened.
                                    notification.flags = Notification.FLAG_AUTO_CANCEL
                                            | Notification.FLAG_INSISTENT;

                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                        builder.setChannelId(notificationChannel.getId());
                                        // Registering a channel whose id already exists does not
                                        // create a duplicate, so calling this on every message is
                                        // harmless.
                                        manager.createNotificationChannel(notificationChannel);
                                    }
                                    manager.notify((int) pushMessage.getNum(), notification);
                                } else {
                                    // A finished result with no bitmap falls back to the text-only
                                    // posting below.
                                    onFailureImpl(dataSource);
                                }
                            }
                        }

                        @Override
                        public void onFailureImpl(com.facebook.datasource.DataSource cDataSource) {
                            if (cDataSource != null)
                                cDataSource.close();
                            notification = builder.build();
                            notification.flags = Notification.FLAG_AUTO_CANCEL
                                    | Notification.FLAG_INSISTENT;
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                manager.createNotificationChannel(notificationChannel);
                            }
                            manager.notify((int) pushMessage.getNum(), notification);
                        }
                    }, com.facebook.common.executors.CallerThreadExecutor.getInstance());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The no-thumbnail path builds and posts immediately on the calling thread.
                notification = builder.build();
                notification.flags = Notification.FLAG_AUTO_CANCEL
                        | Notification.FLAG_INSISTENT;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    builder.setChannelId(notificationChannel.getId());
                    manager.createNotificationChannel(notificationChannel);
                }
                manager.notify((int) pushMessage.getNum(), notification);
            }
        } else {
            // Before KitKat, the title is "[" + menu + "]" + who + content1, shown in a custom
            // RemoteViews layout.
            notification = new Notification(R.mipmap.ic_launcher
                    , "[" + pushMessage.getMenu() + "]" + pushMessage.getWho() + pushMessage.getContent1()
                    , System.currentTimeMillis());

            notification.contentView = new RemoteViews(getPackageName(), R.layout.view_notification_center);
            notification.contentView.setTextViewText(R.id.tv_noti_title, "[" + pushMessage.getMenu() + "]" + pushMessage.getWho() + pushMessage.getContent1());
            // Prefixing "" makes a null content2 show as the literal text "null".
            notification.contentView.setTextViewText(R.id.tv_noti_content, "" + pushMessage.getContent2());
            // The date field shows the current time formatted by Convertor.
            notification.contentView.setTextViewText(R.id.tv_noti_date, Convertor.getMeridiemStrFromCal(Calendar.getInstance(), false));
            notification.contentIntent = activity;
            notification.flags = Notification.FLAG_AUTO_CANCEL
                    | Notification.FLAG_INSISTENT;
            manager.notify((int) pushMessage.getNum(), notification);
        }
    }

}
