package jp.solvebex.montbellofficialapp.ui.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import jp.solvebex.montbellofficialapp.databinding.ListNoticeBinding
import jp.solvebex.montbellofficialapp.model.response.PushHistoryInfo
import jp.solvebex.montbellofficialapp.util.setOnSingleClickListener

class NoticeRecordAdapter(private var listener: NoticeFragment.OnItemSelectListener?): RecyclerView.Adapter<NoticeRecordAdapter.RecyclerViewHolder>(){

    class RecyclerViewHolder(var binding: ListNoticeBinding): RecyclerView.ViewHolder(binding.root)

    val recordModels: MutableList<PushHistoryInfo> =arrayListOf()

    private var mOnClickListener: View.OnClickListener = View.OnClickListener { view ->
        val w_pushInfo =  view.getTag() as  PushHistoryInfo
        listener?.onClick(view, w_pushInfo)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): RecyclerViewHolder {
        val inflater =
                LayoutInflater.from(parent.context)
        return RecyclerViewHolder(
                ListNoticeBinding.inflate(inflater,parent,false))
    }

    override fun getItemCount(): Int {
        return recordModels.size
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        try {
            val model = recordModels[position]
            holder.binding.viewModel = model
            //　画像がない場合でもデータが再利用されるため非表示にする
            holder.binding.image.visibility = View.INVISIBLE
            model.list_img_url?.let { url ->
                if (url.isNotEmpty()) {
                    val glideUrl = GlideUrl(
                            url, LazyHeaders.Builder()
                            .addHeader("", "")
                            .build())
                    Glide.with(holder.itemView.context).load(glideUrl).into(
                            holder.binding.image
                    )
                    // 画像を表示
                    holder.binding.image.visibility = View.VISIBLE
                }
            }
            model.let {
                holder.binding.selectLayout.tag = it
                holder.binding.selectLayout.setOnSingleClickListener(mOnClickListener)
            }
            //　再利用する為表示フラグがちゃんと付くようにする
            holder.binding.badge.visibility = View.INVISIBLE

            when (model.read_flg) {
                0 -> holder.binding.badge.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
