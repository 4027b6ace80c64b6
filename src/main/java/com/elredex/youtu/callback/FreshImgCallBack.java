/*
 * Three callbacks, two of them carrying the index of an image in the grid.
 */
package com.elredex.youtu.callback;

/**
 * 选图网格（ImgGridAdapter）回调它所在的页面：删掉第position张图、打开相册添加图片、预览第position张图。
 */
public interface FreshImgCallBack {

    void updateGvImgShow(int position);

    void openGallery();

    void previewImg(int position);
}
