/*
 * Holds a fixed catalogue of twenty article entries in one static list that is built lazily on the
 * first call to getArticles and then handed out as that same list on every call. Each entry is a
 * DataModel built from a title, an image URL and a path of the form article/N.txt, with N running
 * from 1 to 20 in list order. Callers get the live list, so their changes are seen by every later
 * caller, and if it is ever emptied the next call fills it again.
 */
package tai.mengzhu.circle.article;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.DataModel;

public class ArticleList {
    /**
     * Shared by all callers and never reassigned; it starts empty, and emptiness is the only
     * signal that the entries still need adding.
     */
    private static final List<DataModel> articles = new ArrayList<>();

    // Fills the list on first use and returns the shared instance afterwards
    public static List<DataModel> getArticles() {
        // The isEmpty check is the lazy-init guard: on the first call it holds and all twenty
        // entries are appended in one pass, and afterwards the size is 20 so the block is skipped
        // and entries are not duplicated. Example: the first call returns a list of size 20, and a
        // second call returns the same list object without adding anything.
        if (articles.isEmpty()) {
            // List position and asset number line up: index 0 refers to article/1.txt, so index i
            // refers to article/(i+1).txt.
            articles.add(new DataModel("花店门店选址需要注意什么？","https://image.maigoo.com/upload/images/20230919/15114160704_785x489.jpg","article/1.txt"));
            articles.add(new DataModel("花店适合开在什么位置？","https://pics4.baidu.com/feed/d1a20cf431adcbefb4abee273b655bd9a2cc9f47.jpeg@f_auto?token=0b40f110a2143019d495ff72c0951c5d&s=F08B27F34E0040C62D84C1EB03008013","article/2.txt"));
            articles.add(new DataModel("花店选址指南，新手必看，轻松开店不犯愁","https://pics1.baidu.com/feed/c9fcc3cec3fdfc0325efb554ed03fe99a5c22614.jpeg@f_auto?token=20cbb56ee4bb985019602dc88b4b2a82","article/3.txt"));
            articles.add(new DataModel("花店开在哪里生意好","https://pics6.baidu.com/feed/9922720e0cf3d7cac3cbf3f4169512046a63a988.jpeg@f_auto?token=be3efd5ee804a0fb305ddfec97c653c0","article/4.txt"));
            articles.add(new DataModel("花店开在什么位置合适？","https://pics7.baidu.com/feed/bba1cd11728b47103a55c6bd2dd78bf0fc03236b.jpeg@f_auto?token=0940bb543c87b54b87f3a67eeb2b5319","article/5.txt"));
            articles.add(new DataModel("花店开在哪里比较好？选址、装修全面指导","https://pics0.baidu.com/feed/78310a55b319ebc4ec4b1b99d22a36f01e171693.jpeg@f_auto?token=9404b84f69e6fb222a555f446501637a","article/6.txt"));
            articles.add(new DataModel("让你笑出花来的选址秘籍！","https://pics3.baidu.com/feed/dc54564e9258d109b1e18da4329163b26d814df8.jpeg@f_auto?token=7ecfdfd9190d7ec52af67c4a9009661b","article/7.txt"));
            articles.add(new DataModel("玫瑰之约花店运营：花店选址：找对地方，花开富贵","https://pics2.baidu.com/feed/0d338744ebf81a4c29f5f40940587054272da6ae.jpeg@f_auto?token=ddbee35eacd753b6ddf222dd8021cf00","article/8.txt"));
            articles.add(new DataModel("一个新手怎么开花店","https://pics6.baidu.com/feed/810a19d8bc3eb135f59abd7b3842a3defc1f447e.jpeg@f_auto?token=c62ad9945a3e76547fcec438f9fcca50","article/9.txt"));
            articles.add(new DataModel("花店运营涉及多个方面，从选址到客户关系管理，每一步都很关键","https://pics7.baidu.com/feed/b3119313b07eca804aca2f845f46d0d3a044837d.jpeg@f_auto?token=c21ccb3dfe6bf7fea665ac8d7cdebbcf","article/10.txt"));
            articles.add(new DataModel("花店运营：让你的花店更有记忆点","https://pics0.baidu.com/feed/0b55b319ebc4b745860a42d2e5955019888215cb.jpeg@f_auto?token=c0c63bd47313ab866ed9936f21bf12e9","article/11.txt"));
            articles.add(new DataModel("花店运营：花店客户沟通小技巧","https://pics6.baidu.com/feed/29381f30e924b899e6ef138a4e63539b0b7bf620.jpeg@f_auto?token=60e7466379e636b0356e1ea9671ae4d2","article/12.txt"));
            articles.add(new DataModel("花店加盟代理前景分析 加盟代理花店怎么样","https://image.maigoo.com/upload/images/20230919/15405776151_785x490.jpg","article/13.txt"));
            articles.add(new DataModel("花店招商加盟流程是怎样的 开一家花店步骤有哪些","https://image.maigoo.com/upload/images/20240226/16102457970_785x488.jpg","article/14.txt"));
            articles.add(new DataModel("如何经营好花店加盟店 花店提高营业额的方法","https://image.maigoo.com/upload/images/20240226/15312530382_785x484.jpg","article/15.txt"));
            articles.add(new DataModel("加盟花店有哪些优势 花店行业市场规模有多大","https://image.maigoo.com/upload/images/20240226/15140567183_785x488.jpg","article/16.txt"));
            articles.add(new DataModel("加盟花店有哪些开店技巧 花店加盟代理要注意哪些地方","https://image.maigoo.com/upload/images/20240226/15230957440_785x490.jpg","article/17.txt"));
            articles.add(new DataModel("花店加盟需要什么条件 如果做花店代理有什么要求","https://image.maigoo.com/upload/images/20240226/15572964814_785x489.jpg","article/18.txt"));
            articles.add(new DataModel("花店开店应该怎样装修 开花店装修的五大方法","https://image.maigoo.com/upload/images/20240226/16373889652_785x490.jpg","article/19.txt"));
            articles.add(new DataModel("花店店铺推广方法有哪些 花店门店的促销技巧","https://image.maigoo.com/upload/images/20240226/15485631398_785x490.jpg","article/20.txt"));
        }
        // Hands back the internal list itself rather than a copy.
        return articles;
    }
}
