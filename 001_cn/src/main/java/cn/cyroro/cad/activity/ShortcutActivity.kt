/*
 * Shows a fixed table of CAD command shortcuts as a scrolling list. When initView runs, the screen
 * sets its title bar, sets up the RecyclerView's layout and dividers, and attaches a lazily built
 * adapter. It then parses a JSON literal embedded in the code into ShortCutData and passes the
 * parsed list to that adapter. No file, network or intent extra supplies data, so every row comes
 * from that literal. Other screens open this one through the companion start function, which
 * passes no extras.
 */
package cn.cyroro.cad.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.cyroro.cad.R
import cn.cyroro.cad.adapter.ShortcutAdapter
import cn.cyroro.cad.data.ShortCutData
import cn.cyroro.cad.databinding.ActivityShortcutBinding
import cn.cyroro.cad.utils.setupTitleBar

import com.blankj.utilcode.util.ActivityUtils

import com.blankj.utilcode.util.GsonUtils

import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.util.decoration.DefaultDecoration

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.vertical

/**
 * The BaseViewModel type argument adds no behaviour of its own here. The ActivityShortcutBinding
 * type argument is what gives mBind its rlvList and layoutBar.titleBar views, which the code below
 * uses.
 */
class ShortcutActivity : BaseAppActivity<BaseViewModel, ActivityShortcutBinding>() {

    /**
     * The adapter is built on first read. That first read is the adapter assignment in
     * initListView, so setList later fills the same instance the RecyclerView already holds.
     */
    private val mAdapter: ShortcutAdapter by lazy {
        ShortcutAdapter()
    }

    /**
     * The list is set up in three steps: the layout and divider decoration first, then the adapter
     * is attached, then the data is parsed and handed over. Nothing else in the class touches
     * mBind.rlvList or mAdapter, so all list state is set in this single call.
     */
    private fun initListView() {
        // apply makes rlvList the receiver, so vertical(), divider and the adapter assignment all
        // act on the same RecyclerView.
        mBind.rlvList.apply {
            // vertical() gives the list its vertical orientation before any rows exist, so the
            // rows stack top to bottom.
            vertical()
            // The divider block sets up the line drawn between rows. It uses the colour resource
            // COLOR_F1F1F1, and setDivider receives 1 and true.
            divider {
                setColorRes(R.color.COLOR_F1F1F1)
                setDivider(1, true)
            }
            // Assigning mAdapter here is the first access to the lazy property, so this line
            // builds the ShortcutAdapter.
            adapter = mAdapter
        }

        // The literal holds one top-level array under "ZPShortcutModel" with 123 objects. Their
        // ids run from 1 to 123 in order, and each object has an id, a Chinese command name and a
        // shortcut string. Nothing sorts, filters or removes duplicates, so rows appear in array
        // order. For example, 移动 appears as both "M" and "P", and 重新生成 appears as both
        // "hi(ctrl+z)" and "re". Upper- and lower-case pairs such as "DT"/"dt" and "SC"/"sc" stay
        // as separate rows. trimIndent only removes the shared indentation and the blank first and
        // last lines; the parse does not rely on it, because JSON allows whitespace between
        // tokens.
        val json = """
            {
          "ZPShortcutModel": [
            {
              "id": 1,
              "name": "绘圆弧",
              "shortcut": "A"
            },
            {
              "id": 2,
              "name": "定义块",
              "shortcut": "B"
            },
            {
              "id": 3,
              "name": "画圆",
              "shortcut": "C"
            },
            {
              "id": 4,
              "name": "尺寸资源管理器",
              "shortcut": "D"
            },
            {
              "id": 5,
              "name": "删除",
              "shortcut": "E"
            },
            {
              "id": 6,
              "name": "倒圆角",
              "shortcut": "F"
            },
            {
              "id": 7,
              "name": "对相组合",
              "shortcut": "G"
            },
            {
              "id": 8,
              "name": "填充",
              "shortcut": "H"
            },
            {
              "id": 9,
              "name": "插入",
              "shortcut": "I"
            },
            {
              "id": 10,
              "name": "拉伸",
              "shortcut": "S"
            },
            {
              "id": 11,
              "name": "文本输入",
              "shortcut": "T"
            },
            {
              "id": 12,
              "name": "定义块并保存到硬盘中",
              "shortcut": "W"
            },
            {
              "id": 13,
              "name": "移动",
              "shortcut": "M"
            },
            {
              "id": 14,
              "name": "炸开",
              "shortcut": "X"
            },
            {
              "id": 15,
              "name": "设置当前坐标",
              "shortcut": "V"
            },
            {
              "id": 16,
              "name": "恢复上一次操做",
              "shortcut": "U"
            },
            {
              "id": 17,
              "name": "偏移",
              "shortcut": "O"
            },
            {
              "id": 18,
              "name": "移动",
              "shortcut": "P"
            },
            {
              "id": 19,
              "name": "缩放",
              "shortcut": "Z"
            },
            {
              "id": 20,
              "name": "测量区域和周长(area)",
              "shortcut": "AA"
            },
            {
              "id": 21,
              "name": "对齐(align)",
              "shortcut": "AL"
            },
            {
              "id": 22,
              "name": "阵列(array)",
              "shortcut": "AR"
            },
            {
              "id": 23,
              "name": "加载*lsp程系",
              "shortcut": "AP"
            },
            {
              "id": 24,
              "name": "打开视图对话框",
              "shortcut": "AV"
            },
            {
              "id": 25,
              "name": "打开对相自动捕捉对话框",
              "shortcut": "SE"
            },
            {
              "id": 26,
              "name": "打开字体设置对话框",
              "shortcut": "ST"
            },
            {
              "id": 27,
              "name": "绘制二围面(2dsolid)",
              "shortcut": "SO"
            },
            {
              "id": 28,
              "name": "拼音的校核(spell)",
              "shortcut": "SP"
            },
            {
              "id": 29,
              "name": "缩放比例(scale)",
              "shortcut": "SC"
            },
            {
              "id": 30,
              "name": "栅格捕捉模式设置(snap)",
              "shortcut": "SN"
            },
            {
              "id": 31,
              "name": "文本的设置(dtext)",
              "shortcut": "DT"
            },
            {
              "id": 32,
              "name": "测量两点间的距离",
              "shortcut": "DI"
            },
            {
              "id": 33,
              "name": "插入外部对相",
              "shortcut": "OI"
            },
            {
              "id": 34,
              "name": "三维阵列",
              "shortcut": "3a"
            },
            {
              "id": 35,
              "name": "画石头线",
              "shortcut": "3f"
            },
            {
              "id": 36,
              "name": "整体线段",
              "shortcut": "3p"
            },
            {
              "id": 37,
              "name": "面积",
              "shortcut": "aa"
            },
            {
              "id": 38,
              "name": "对齐",
              "shortcut": "al"
            },
            {
              "id": 39,
              "name": "阵列",
              "shortcut": "ar"
            },
            {
              "id": 40,
              "name": "边界填充",
              "shortcut": "bh"
            },
            {
              "id": 41,
              "name": "创建边界",
              "shortcut": "bo"
            },
            {
              "id": 42,
              "name": "打断",
              "shortcut": "br"
            },
            {
              "id": 43,
              "name": "特性面板",
              "shortcut": "ch"
            },
            {
              "id": 44,
              "name": "复制",
              "shortcut": "co(cp)"
            },
            {
              "id": 45,
              "name": "设计中心",
              "shortcut": "dc"
            },
            {
              "id": 46,
              "name": "量距离",
              "shortcut": "di"
            },
            {
              "id": 47,
              "name": "实圆环",
              "shortcut": "do"
            },
            {
              "id": 48,
              "name": "显示顺序",
              "shortcut": "dr"
            },
            {
              "id": 49,
              "name": "草图设计",
              "shortcut": "ds"
            },
            {
              "id": 50,
              "name": "文字输入器",
              "shortcut": "dt"
            },
            {
              "id": 51,
              "name": "相机",
              "shortcut": "dv"
            },
            {
              "id": 52,
              "name": "文字修改",
              "shortcut": "ed"
            },
            {
              "id": 53,
              "name": "椭圆",
              "shortcut": "el"
            },
            {
              "id": 54,
              "name": "延伸",
              "shortcut": "ex"
            },
            {
              "id": 55,
              "name": "填充修改",
              "shortcut": "he"
            },
            {
              "id": 56,
              "name": "重新生成",
              "shortcut": "hi(ctrl+z)"
            },
            {
              "id": 57,
              "name": "定距等分",
              "shortcut": "me"
            },
            {
              "id": 58,
              "name": "镜像",
              "shortcut": "mi"
            },
            {
              "id": 59,
              "name": "格式刷",
              "shortcut": "ma"
            },
            {
              "id": 60,
              "name": "双线",
              "shortcut": "ml"
            },
            {
              "id": 61,
              "name": "特性",
              "shortcut": "mo"
            },
            {
              "id": 62,
              "name": "文字格式",
              "shortcut": "mt"
            },
            {
              "id": 63,
              "name": "多段线",
              "shortcut": "pl"
            },
            {
              "id": 64,
              "name": "重新生成",
              "shortcut": "re"
            },
            {
              "id": 65,
              "name": "旋转",
              "shortcut": "ro"
            },
            {
              "id": 66,
              "name": "渲染",
              "shortcut": "rr"
            },
            {
              "id": 67,
              "name": "比例缩放",
              "shortcut": "sc"
            },
            {
              "id": 68,
              "name": "文字样式",
              "shortcut": "st"
            },
            {
              "id": 69,
              "name": "插入表格",
              "shortcut": "tb"
            },
            {
              "id": 70,
              "name": "剪切",
              "shortcut": "tr"
            },
            {
              "id": 71,
              "name": "构造线",
              "shortcut": "xl"
            },
            {
              "id": 72,
              "name": "倒直角",
              "shortcut": "cha"
            },
            {
              "id": 73,
              "name": "斜线标注",
              "shortcut": "dal"
            },
            {
              "id": 74,
              "name": "角度标注",
              "shortcut": "dan"
            },
            {
              "id": 75,
              "name": "层级标注",
              "shortcut": "dba"
            },
            {
              "id": 76,
              "name": "标注圆心",
              "shortcut": "dce"
            },
            {
              "id": 77,
              "name": "连续标注",
              "shortcut": "dco"
            },
            {
              "id": 78,
              "name": "直径标注",
              "shortcut": "ddi"
            },
            {
              "id": 79,
              "name": "编辑标注",
              "shortcut": "ded"
            },
            {
              "id": 80,
              "name": "定数等分",
              "shortcut": "div"
            },
            {
              "id": 81,
              "name": "直线标注",
              "shortcut": "dli"
            },
            {
              "id": 82,
              "name": "半径标注",
              "shortcut": "dra"
            },
            {
              "id": 83,
              "name": "快速引线",
              "shortcut": "le"
            },
            {
              "id": 84,
              "name": "延长",
              "shortcut": "len"
            },
            {
              "id": 85,
              "name": "多边形",
              "shortcut": "pol"
            },
            {
              "id": 86,
              "name": "创面域",
              "shortcut": "reg"
            },
            {
              "id": 87,
              "name": "样条曲线",
              "shortcut": "spl"
            },
            {
              "id": 88,
              "name": "获取帮助",
              "shortcut": "F1"
            },
            {
              "id": 89,
              "name": "实现作图窗和文本窗口的切换",
              "shortcut": "F2"
            },
            {
              "id": 90,
              "name": "控制是否实现对象自动捕捉",
              "shortcut": "F3"
            },
            {
              "id": 91,
              "name": "数字化仪控制",
              "shortcut": "F4"
            },
            {
              "id": 92,
              "name": "等轴测平面切换",
              "shortcut": "F5"
            },
            {
              "id": 93,
              "name": "控制状态行上坐标的显示方式",
              "shortcut": "F6"
            },
            {
              "id": 94,
              "name": "栅格显示模式控制",
              "shortcut": "F7"
            },
            {
              "id": 95,
              "name": "正交模式控制",
              "shortcut": "F8"
            },
            {
              "id": 96,
              "name": "栅格捕捉模式控制",
              "shortcut": "F9"
            },
            {
              "id": 97,
              "name": "极轴模式控制",
              "shortcut": "F10"
            },
            {
              "id": 98,
              "name": "对象追踪式控制",
              "shortcut": "F11"
            },
            {
              "id": 99,
              "name": "宏",
              "shortcut": "Alt+F8"
            },
            {
              "id": 100,
              "name": "打开VisualBasic编辑器",
              "shortcut": "Alt+F11"
            },
            {
              "id": 101,
              "name": "全部选择",
              "shortcut": "Ctrl+A"
            },
            {
              "id": 102,
              "name": "栅格捕捉模式控制(F9)",
              "shortcut": "Ctrl+B"
            },
            {
              "id": 103,
              "name": "将选择的对象复制到剪切板上",
              "shortcut": "Ctrl+C"
            },
            {
              "id": 104,
              "name": "控制是否实现对象自动捕捉(f3)",
              "shortcut": "Ctrl+F"
            },
            {
              "id": 105,
              "name": "栅格显示模式控制(F7)",
              "shortcut": "Ctrl+G"
            },
            {
              "id": 106,
              "name": "重复执行上一步命令",
              "shortcut": "Ctrl+J"
            },
            {
              "id": 107,
              "name": "超级链接",
              "shortcut": "Ctrl+K"
            },
            {
              "id": 108,
              "name": "新建图形文件",
              "shortcut": "Ctrl+N"
            },
            {
              "id": 109,
              "name": "打开选项对话框",
              "shortcut": "Ctrl+M"
            },
            {
              "id": 110,
              "name": "清除屏幕",
              "shortcut": "Ctrl+0"
            },
            {
              "id": 111,
              "name": "打开特性对话框",
              "shortcut": "Ctrl+1"
            },
            {
              "id": 112,
              "name": "打开图象资源管理器",
              "shortcut": "Ctrl+2"
            },
            {
              "id": 113,
              "name": "打开工具选项板",
              "shortcut": "Ctrl+3"
            },
            {
              "id": 114,
              "name": "打开数据库连接",
              "shortcut": "Ctrl+6"
            },
            {
              "id": 115,
              "name": "打开图象文件",
              "shortcut": "Ctrl+O"
            },
            {
              "id": 116,
              "name": "打开打印对说框",
              "shortcut": "Ctrl+P"
            },
            {
              "id": 117,
              "name": "保存文件",
              "shortcut": "Ctrl+S"
            },
            {
              "id": 118,
              "name": "极轴模式控制(F10)",
              "shortcut": "Ctrl+U"
            },
            {
              "id": 119,
              "name": "粘贴剪贴板上的内容",
              "shortcut": "Ctrl+V"
            },
            {
              "id": 120,
              "name": "对象追踪式控制(F11)",
              "shortcut": "Ctrl+W"
            },
            {
              "id": 121,
              "name": "剪切所选择的内容",
              "shortcut": "Ctrl+X"
            },
            {
              "id": 122,
              "name": "重做",
              "shortcut": "Ctrl+Y"
            },
            {
              "id": 123,
              "name": "取消上一个操作",
              "shortcut": "Ctrl+Z"
            }
          ]
        }
        """.trimIndent()
        // The JSON text and ShortCutData::class.java go to GsonUtils.fromJson, and only the shortcutList of
        // its result is read below. Shortcut values are plain strings. Some carry alternates in
        // brackets, such as "co(cp)" or "hi(ctrl+z)", and nothing here splits them.
        val shortcutData = GsonUtils.fromJson(json, ShortCutData::class.java)
        // toMutableList always builds a new list, so the adapter receives its own mutable copy
        // rather than the list held inside the parsed ShortCutData object. With 123 objects in the
        // literal, the adapter is given as many items as the parsed shortcutList holds, in the
        // same order.
        mAdapter.setList(shortcutData.shortcutList.toMutableList())
    }

    /**
     * The bundle parameter is not read, which fits start, since start puts no extras on its
     * intent. The title "快捷键" is set before the list is filled, and the screen's content does not
     * depend on any saved state.
     */
    override fun initView(bundle: Bundle?) {
        //初始化标题
        setupTitleBar(
            mBind.layoutBar.titleBar,
            "快捷键"
        )

        // Parsing and the adapter update both run inside initView, in the same call that sets up
        // the RecyclerView. The list is therefore filled before initView returns.
        initListView()

    }

    /**
     * Naming the companion Starter lets callers write either ShortcutActivity.start(activity) or
     * ShortcutActivity.Starter.start(activity).
     */
    companion object Starter {
        /**
         * The activity argument serves only as the Context for building the Intent. The Intent
         * carries no extras or flags beyond what ActivityUtils may add.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ShortcutActivity::class.java)
            // Only the intent is passed here. Choosing the context that performs the launch is
            // left to Blankj's ActivityUtils rather than done explicitly with the activity
            // argument.
            ActivityUtils.startActivity(intent)
        }
    }
}
