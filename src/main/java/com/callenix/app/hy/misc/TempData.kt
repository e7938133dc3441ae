/*
 * Holds fixed media URL strings (an avatar, images, GIFs and a video) and builds small lists of
 * PostItem objects that differ only in their type field. Each call to either builder creates a new
 * ArrayList with new PostItem instances, so a caller can change what it gets back without
 * affecting later calls.
 */
package com.callenix.app.hy.misc

import com.callenix.app.hy.home.model.vo.PostItem

object TempData {
    //临时头像链接
    const val URL_AVATAR = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573821178129&di=e32b72c91b51fdfa94d4c2462fc1d011&imgtype=0&src=http%3A%2F%2Fpic4.zhimg.com%2F50%2Fv2-0019ec92840b3cda9c12445d4452e4a5_hd.jpg"
    //临时长图链接
    const val URL_IMAGE0 = "http://www.honghanda.com/ueditor/php/upload/image/20181107/1541576961784744.jpg"
    //临时图片链接
    const val URL_IMAGE1 = "http://y2.ifengimg.com/dbcc8e45854c158f/2013/1030/rdn_52705dbbefe94.jpg"
    //临时图片链接
    const val URL_IMAGE2 = "https://pic2.zhimg.com/v2-32584644e707e81067a79b8e8eaa5950_1200x500.jpg"
    //临时图片链接
    const val URL_IMAGE3 = "https://img.newyx.net/lol/skin/big17004.jpg"
    //临时图片链接
    const val URL_IMAGE4 = "http://lol.wanyx.com/img.wanyx.com/public/upload/herobab5a1cc8306668df632e619a255c314.jpg"
    //临时图片链接
    const val URL_IMAGE5 = "http://up.mk52.cn/data/20170113/40121484316146.jpg"
    //临时动图链接
    const val URL_GIF = "https://media.tenor.com/images/0a1652de311806ce55820a7115993853/tenor.gif"
    //临时动图链接
    const val URL_GIF_LONG = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572517228987&di=4750f19db5597e90746f63e262e0952b&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201612%2F07%2F20161207013501_j8Jye.thumb.700_0.gif"
    //临时视频链接
    const val URL_VIDEO = "http://9890.vod.myqcloud.com/9890_4e292f9a3dd011e6b4078980237cc3d3.f20.mp4"
    /**
     * Returns four items with type -1, 0, 1 and 2, in that order. Every other PostItem field keeps
     * whatever the no-argument constructor sets.
     */
    fun getPostItemList(): ArrayList<PostItem> {
        val postItem = PostItem()
        val postItems = ArrayList<PostItem>()
        postItem.type = -1
        postItems.add(postItem)
        val postItem1 = PostItem()
        postItem1.type = 0
        postItems.add(postItem1)
        val postItem2 = PostItem()
        postItem2.type = 1
        postItems.add(postItem2)
        val postItem3 = PostItem()
        postItem3.type = 2
        postItems.add(postItem3)

        return postItems
    }
    /**
     * Like getPostItemList but without the -1 entry, so it returns three items with type 0, 1 and
     * 2.
     */
    fun getTopicMatchList(): ArrayList<PostItem> {
        val postItems = ArrayList<PostItem>()
        val postItem = PostItem()
        postItem.type = 0
        postItems.add(postItem)
        val postItem1 = PostItem()
        postItem1.type = 1
        postItems.add(postItem1)
        val postItem2 = PostItem()
        postItem2.type = 2
        postItems.add(postItem2)

        return postItems
    }
}
