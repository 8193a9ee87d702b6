/*
 * Turns each incoming FCM message into a system notification that opens SplashActivity when
 * tapped. Title and text come from the notification payload first, then a data payload carrying
 * subject overrides both; a history_id in the data is put on the launch intent as an extra.
 * Android O and later build the notification on the channel named by R.string.channel_id, while
 * older versions use sound, vibration and light defaults. Both paths post with ID 0, so each new
 * message replaces the one before it.
 */
package jp.solvebex.montbellofficialapp

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //ログ確認
        Log.d("FCM-TEST", remoteMessage.toString())
        Log.d("FCM-TEST", "remoteMessage:${remoteMessage}")


        // Both stay empty when neither payload supplies a value.
        var title = ""
        var text = ""

        // 通知ペイロードがあるかをチェック
        remoteMessage.notification?.let {
            val notification = remoteMessage.notification
            // A null title or body becomes an empty string.
            title = notification!!.title.orEmpty()
            text = notification.body.orEmpty()
            Log.d("FCM-TEST", "メッセージタイプ: 通知\nタイトル: ${title}\n本文: ${text}")
        }

        //data payloadのあるかをチェック
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            Log.d("FCM-TEST","data:"+data["history_id"])

            // Only a present subject triggers the override; text is taken even if absent, becoming
            // empty.
            if(data["subject"]!=null){
                title = data["subject"].toString()
                text =  data["text"].orEmpty()
            }
            Log.d("FCM-TEST", "メッセージタイプ: データ\nタイトル: ${title}\n本文: ${text}")
        }

        val intent = Intent(this, SplashActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            // TIMESTAMP lets SplashActivity tell this launch apart from one it already handled, by
            // comparing it with its stored LAST_INTENT_RUN_TIME.
            putExtra("TIMESTAMP", System.currentTimeMillis())
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This ID must match the channel SplashActivity.createNotificationChannel registers;
            // on O and later a notification posted to a channel that does not exist is not shown.
            val channelId = resources.getString(R.string.channel_id)
            val builder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.push_icon)
                .setColor(ContextCompat.getColor(this, R.color.buttonColor))
                .setContentTitle(title) // 一行目
                .setContentText(text) // 二行目


            //history_idがdata payloadに含まれていた場合にMain側へ渡す処理
            remoteMessage.data["history_id"]?.let {
                Log.d("FCM-TEST", "アプリ起動時にプッシュ来たhistory_id:${it}")
                intent.putExtra(
                    "history_id",
                    it
                )
            }

            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // Repeats the channel already given to the Builder constructor.
            builder.setChannelId(resources.getString(R.string.channel_id))
            // The notification is dismissed once tapped; the content intent below uses request
            // code 0, so every notification's intent matches the same PendingIntent slot.
            builder.setAutoCancel(true)

            // FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE keeps its extras fixed for
            // others, and FLAG_UPDATE_CURRENT gives a matching pending intent the latest history_id.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            val notificationManager = NotificationManagerCompat.from(this)
            // 通知のIDは0で固定(同一IDの通知が上書きされるようにするため)
            notificationManager.notify(0, builder.build())

        } else {
            // This Builder takes no channel; this branch only runs below O, where channels do not
            // exist.
            val builder = NotificationCompat.Builder(applicationContext)
                .setSmallIcon(R.mipmap.push_icon)
                .setColor(ContextCompat.getColor(this, R.color.buttonColor))
                .setContentTitle(title) // 一行目
                .setContentText(text) // 二行目

            //history_idがdata payloadに含まれていた場合にMain側へ渡す処理
           remoteMessage.data["history_id"]?.let {
               Log.d("FCM-TEST", "push_history:${it}")
               intent.putExtra("history_id", it)
           }

            builder.setDefaults(
                NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS
            )
            //ここでタップしたときの設定をしてる
            builder.setAutoCancel(true)
            // Below O no FLAG_IMMUTABLE is passed; with request code 0 shared by every message,
            // FLAG_UPDATE_CURRENT replaces the slot's extras with the newest history_id.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            val manager = NotificationManagerCompat.from(this)
            // 通知のIDは0で固定
            manager.notify(0, builder.build())
        }
    }
}
