/*
 * Flattens a tree of DATA nodes into rows for a ListView using two lists: cache holds every node
 * in depth-first order and all holds the subset currently shown. These lists, the selection fields
 * and the root list are static, so every adapter instance shares them, and a new adapter clears
 * them on construction. Expanding or collapsing changes the node flags and then rebuilds all from
 * cache through filterNode. Selecting a leaf goes through quanXuanClick, which checks only that
 * node and records its id, name and type in the static selection fields. getView renders each row
 * from the node at that position, indenting it by depth and picking an icon from its text.
 */
package com.zalvavan.zongzhi.ZZModule.ShuShaiXuan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavan.zongzhi.R;

import java.util.ArrayList;
import java.util.List;

/*树形结构其核心就是用ListView来实现展示的*/
public class TreeAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * Name of the cached node whose id equals the first argument of quanXuanClick; blanked before
     * each leaf selection.
     */
    public static String firstleixingName="";
    /**
     * Root list from the most recent constructor call, shared by all instances.
     */
    public static List<DATA> allrootNodes;
    /**
     * 包含所有展开显示的节点
     */
    public static List<DATA> all = new ArrayList<DATA>();
    /**
     * 用来缓存节点
     */
    public static List<DATA> cache = new ArrayList<DATA>();
    /**
     * Refers to this same adapter; the leaf branch of ExpandOrCollapse notifies through it.
     */
    public TreeAdapter tree = this;
    /**
     * -1 means no icon was set, so getView leaves the row's current image in place.
     */
    private int expandIcon = -1;
    private int collapseIcon = -1;

  @Override
    public int getCount() {
        return all.size();
    }

    @Override
    public Object getItem(int pos) {
        return all.get(pos);
    }

    @Override
    public long getItemId(int id) {
        // The row position doubles as its id.
        return id;
    }

    /**
     * 获得系统的缓存 运行一次即可
     *
     * @param context 上下文
     * @param rootNodes   初始的根节点数据
     */
    public TreeAdapter(Context context, List<DATA> rootNodes) {
        this.context = context;
        allrootNodes=rootNodes;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Empties the shared lists so nodes from an earlier adapter do not remain; any other
        // adapter still attached sees the same emptied lists.
        all.removeAll(all);
        cache.removeAll(cache);
        // Roots go in the given order, each followed by its subtree, so cache and all start out in
        // pre-order.
        for (int i = 0; i < rootNodes.size(); i++) {
            addNode(rootNodes.get(i));
        }
    }

    /**
     * 递归添加节点及其子节点
     */
    public void addNode(DATA n) {
        // Adds before descending, which gives pre-order: root R with children A (child A1) and B
        // yields R, A, A1, B.
        all.add(n);
        cache.add(n);
        if (n.isLeaf()) {
            return;
        }
        for (int i = 0; i < n.getChildrens().size(); i++) {
            addNode(n.getChildrens().get(i));
        }
    }

    /**
     * @param expandIconId   展开时的图标
     * @param collapseIconId 折叠时的图标
     */
    public void setCollapseAndExpandIcon(int expandIconId, int collapseIconId) {
        // The first argument is the expanded icon and the second the collapsed one.
        this.collapseIcon = collapseIconId;
        this.expandIcon = expandIconId;
    }


    /**
     * 设置树节点的选中状态 同时设置它的子节点
     *
     * @param n        节点
     * @param isChecked 是否选中
     */
    public void checkNode(DATA n, boolean isChecked) {
        // Sets the whole subtree depth-first, then passes n to unCheckNode, which sets n again and
        // may carry the state up to its ancestors.
        n.setChecked(isChecked);
        for (int i = 0; i < n.getChildrens().size(); i++) {
            checkNode(n.getChildrens().get(i), isChecked);
        }
        unCheckNode(n, isChecked);
    }

    //选中指定节点，取消其他节点
    public static String SelectCurId;
    public static String SelectCurName;
   /**
    * Both receive the selected node's type.
    */
   public static String  Ishlhx="";
   public static String  type="";
    public void quanXuanClick(DATA n, String first) {
        // One pass both finds the name for first and makes the selection exclusive: the node
        // matching n's id is checked through n itself, and every other cached node is unchecked.
        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).getId().equals(first)) {
                firstleixingName=cache.get(i).getName();
            }
            if (cache.get(i).getId().equals(n.getId())) {
                 SelectCurId=n.getId();
                 SelectCurName=n.getName();
                 Ishlhx=n.getType();
                 type=n.getType();
               n.setChecked(true);
            } else {
                cache.get(i).setChecked(false);
            }
        }
    }
    //取消选中节点及其子节点
    public void quXiaoClick(DATA n) {
            // Clears n and every descendant; ancestors keep their state.
            n.setChecked(false);
        for (int i = 0; i < n.getChildrens().size(); i++) {
            quXiaoClick(n.getChildrens().get(i));
        }
    }


    /**
     * 设置节点选中状态，若其兄弟节点均已选中则同步设置父节点
     *
     * @param n        节点
     * @param isChecked 是否选中
     */
    public void unCheckNode(DATA n, boolean isChecked) {
        // Sets n, then climbs: if every sibling of n is already checked, the parent gets the same
        // state and the test repeats one level up, and the first unchecked sibling stops it.
        // Example: parent P with children A (checked) and B; unCheckNode(B, true) sets B and,
        // since A is checked, sets P and goes on with P's siblings.
        n.setChecked(isChecked);
        if (n.getParent() != null) {
            // Reads the first sibling only for the debug log; it does not affect the climb.
            boolean ch = n.getParent().getChildrens().get(0).isChecked();
            Log.d("parentSize",""+ch);

            boolean f = false;

            for (int i = 0; i < n.getParent().getChildrens().size(); i++) {
                // Compares by reference, so n itself is skipped even though equals works on ids.
                if (n.getParent().getChildrens().get(i) != n) {
                    if (!n.getParent().getChildrens().get(i).isChecked()) {
                        f = true;
                        break;
                    }
                }
            }
            if (!f) {
                unCheckNode(n.getParent(), isChecked);
            } else
                return;
        } else {
            return;
        }
    }

    /**
     * 返回已选择节点
     */
    public List<DATA> getSelectedNode() {
        // Scans cache rather than all, so checked nodes under collapsed parents are still
        // returned, in pre-order.
        List<DATA> nodes = new ArrayList<DATA>();
        for (int i = 0; i < cache.size(); i++) {
            DATA n = cache.get(i);
            if (n.isChecked()) {
                nodes.add(n);
            }
        }
        return nodes;
    }

    boolean hasCheckBox;

    /**
     * 设置是否有多选框
     *
     * @param hasCheckBox
     */
    public void setCheckBox(boolean hasCheckBox) {
        this.hasCheckBox = hasCheckBox;
    }

    /**
     * 展开或折叠事件操作；点击叶子节点时选中该节点并返回 false
     *
     * @param position
     */
    public boolean ExpandOrCollapse(int position) {
        // position indexes the visible list, so it must be below getCount.
        DATA n =all.get(position);
        if (n != null) {
            // A tap on a leaf selects it instead of toggling: the selection fields are blanked,
            // quanXuanClick makes it the only checked node and fills firstleixingName from its
            // parent id, and false tells the caller that nothing was expanded.
            if (n.isLeaf()) {
                SelectCurId="";
                SelectCurName="";
                firstleixingName="";
                quanXuanClick(n,n.getParentid());
                tree.notifyDataSetChanged();
                return false;
            }
            // Accordion behaviour: the tapped node toggles and every other visible node except its
            // ancestors collapses. Hidden nodes keep their flag.
            for (DATA data : all) {
                if (data.getId().equals(n.getId())) {
                    n.setExplaned(!n.isExplaned());
                } else if (!isAncestor(data, n)) {
                    data.setExplaned(false);
                }
            }
            // Rebuilding after the flags change drops every node under a collapsed ancestor.
            // Example: tapping sibling B while A is open collapses A, so A's children leave the
            // list and B's children appear.
            filterNode();
            notifyDataSetChanged();
        }
        return true;
    }

    private boolean isAncestor(DATA a, DATA n) {
        // Walks up by reference from n's parent, so it is true only when a lies strictly above n.
        for (DATA p = n.getParent(); p != null; p = p.getParent()) {
            if (p == a) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds a row's views in the row's tag, so a recycled row skips findViewById.
     */
    public class ViewItem {
        private CheckBox checkBox;
        private ImageView flagIcon;
        private TextView textView;


    }

    /**
     * A single holder reused by every getView call; it points at whichever row is being bound.
     */
    ViewItem viewItem = null;

    /**
     * 设置展开的级别,展开或折叠根据setExplaned生成
     *
     * @param level 指定的层次,比如根的层次为0
     *
     */
    public void setExpandLevel(int level) {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            DATA n = cache.get(i);
            if (n.getLevel() <= level) {
                n.setExplaned(n.getLevel() < level);
                all.add(n);
            }
        }
    }

    /**
     * 过滤节点：只保留根节点和父节点均为展开状态的节点
     */
    public void filterNode() {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            DATA n = cache.get(i);
            if (!n.isParentCollapsed() || n.isRoot()) {
                all.add(n);
            }
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DATA n = all.get(position);
        if (convertView == null) {
            // Inflated without a parent, so layout params on the row's root element are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.list_item, null);
            viewItem = new ViewItem();
            viewItem.checkBox = convertView.findViewById(R.id.cb);
            viewItem.flagIcon = convertView.findViewById(R.id.ivec);
            viewItem.textView = convertView.findViewById(R.id.itemvalue);
            // The checkbox is display-only: taps reach the row, and check state changes only
            // through the adapter's methods.
            viewItem.checkBox.setClickable(false);
            viewItem.checkBox.setEnabled(false);
            viewItem.checkBox.setFocusable(false);
            convertView.setTag(viewItem);
        } else {
            // Recycled rows carry the holder set in their tag when they were first inflated.
            viewItem = (ViewItem) convertView.getTag();
            if (viewItem == null) {
                System.out.println();
            }
        }
        if (n != null) {
            if (viewItem == null || viewItem.checkBox == null) {
                System.out.println();
            }
            // Tags the checkbox with the node shown in this row.
            viewItem.checkBox.setTag(n);
            viewItem.checkBox.setChecked(n.isChecked());
            if (n.isLeaf()) {
                // INVISIBLE keeps the icon's space, so leaf text lines up with parent text.
                viewItem.flagIcon.setVisibility(View.INVISIBLE);
            } else {
                viewItem.flagIcon.setVisibility(View.VISIBLE);
                if (n.isExplaned()) {
                    if (expandIcon != -1) {
                        viewItem.flagIcon.setImageResource(expandIcon);
                    }
                } else {
                    if (collapseIcon != -1) {
                        viewItem.flagIcon.setImageResource(collapseIcon);
                    }
                }
            }
            // Removes every whitespace character from the name; the icon choices below compare
            // against this stripped text.
            viewItem.textView.setText(n.getName().replaceAll("\\s*", ""));
            // Leaf rows: one fixed name gets a left icon and 15sp title-coloured text, and all
            // others get no icon and 13sp secondary-coloured text. Each branch resets drawable,
            // size and colour because a recycled row would otherwise keep the previous row's
            // styling.
            if(n.getChildrens().size()==0){//子节点控制
               viewItem.checkBox.setVisibility(View.GONE);
               if(viewItem.textView.getText().equals("其他事件")){
                   Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.icon_sj5);
                   // setCompoundDrawables draws nothing without bounds, so each drawable is given
                   // its minimum size.
                   drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                   viewItem.textView.setCompoundDrawables(drawableLeft, null, null, null);
                   viewItem.textView.setTextSize(15);
                   viewItem.textView.setTextColor(context.getResources().getColor(R.color.main_title));
               }else {
                   viewItem.textView.setCompoundDrawables(null, null, null, null);
                   viewItem.textView.setTextSize(13);
                   viewItem.textView.setTextColor(context.getResources().getColor(R.color.main_title2));
               }

           }else{
               // Parent rows: 15sp title colour and an icon picked by exact text match, with a
               // default drawable for any other name.
               viewItem.checkBox.setVisibility(View.GONE);
               viewItem.textView.setTextSize(15);
               viewItem.textView.setTextColor(context.getResources().getColor(R.color.main_title));
               switch (viewItem.textView.getText().toString()){// 数据事件图标设置
                   case"民生诉求":
                       Drawable drawable_msqs = context.getResources().getDrawable(R.mipmap.icon_mssq_lx);
                       drawable_msqs.setBounds(0, 0, drawable_msqs.getMinimumWidth(),drawable_msqs.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawable_msqs, null, null, null);
                       break;
                   case"利益群体信访诉求":
                       Drawable drawable_lyqtxf = context.getResources().getDrawable(R.mipmap.icon_sj4);
                       drawable_lyqtxf.setBounds(0, 0, drawable_lyqtxf.getMinimumWidth(),drawable_lyqtxf.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawable_lyqtxf, null, null, null);
                        break;
                   case"影响行车案（事）件":
                       Drawable drawable_yxcase = context.getResources().getDrawable(R.drawable.yuan_ju);
                       drawable_yxcase.setBounds(0, 0, drawable_yxcase.getMinimumWidth(),drawable_yxcase.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawable_yxcase, null, null, null);
                       break;
                   case"安全隐患":
                       Drawable drawable_aqyh = context.getResources().getDrawable(R.drawable.yuan_fen);
                       drawable_aqyh.setBounds(0, 0, drawable_aqyh.getMinimumWidth(),drawable_aqyh.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawable_aqyh, null, null, null);
                       break;
                   case"矛盾纠纷":
                       Drawable drawabl_mdjf = context.getResources().getDrawable(R.mipmap.icon_sj1);
                       drawabl_mdjf.setBounds(0, 0, drawabl_mdjf.getMinimumWidth(),drawabl_mdjf.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawabl_mdjf, null, null, null);
                       break;
                   case"疫情防控":
                       Drawable drawabl_yqfk = context.getResources().getDrawable(R.mipmap.epidemic_prevention);
                       drawabl_yqfk.setBounds(0, 0, drawabl_yqfk.getMinimumWidth(),drawabl_yqfk.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawabl_yqfk, null, null, null);
                       break;
                   case"治安问题":
                       Drawable drawabl_zAwentu = context.getResources().getDrawable(R.mipmap.icon_sj2);
                       drawabl_zAwentu.setBounds(0, 0, drawabl_zAwentu.getMinimumWidth(),drawabl_zAwentu.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawabl_zAwentu, null, null, null);
                       break;
                   case"风险隐患":
                       Drawable drawabl_fxyh = context.getResources().getDrawable(R.mipmap.icon_sj3);
                       drawabl_fxyh.setBounds(0, 0, drawabl_fxyh.getMinimumWidth(),drawabl_fxyh.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawabl_fxyh, null, null, null);
                       break;
                   case"其他事件":
                       Drawable drawableLeft = context.getResources().getDrawable(R.mipmap.icon_sj5);
                       drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawableLeft, null, null, null);
                       break;
                   default:
                       Drawable drawableLeft2 = context.getResources().getDrawable(R.drawable.yuan_hong);
                       drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                       viewItem.textView.setCompoundDrawables(drawableLeft2, null, null, null);
                       break;
               }
           }


            // Indents 30 pixels per level, so a level-2 node gets 60 pixels of left padding.
            convertView.setPadding(n.getLevel() * 30, 3, 3, 3);
        }
        return convertView;


    }

}
