/*
 * Gives a smaller set of image display helpers on the same global ImageLoader singleton that
 * ImageLoaderUtil uses. configureImageLoad builds a configuration with the same values as
 * ImageLoaderUtil, fills this class's own static option fields and calls init. The network methods
 * call configureImageLoad before displaying. displayFromDrawable and displayFromSDCard do not, so
 * they rely on an earlier call. optionsCrilThree here rounds to 2dp rather than 4dp.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.ui.FlexibleRoundedBitmapDisplayer;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class LiveImageLoaderUtil {

	/**
	 * Set on the first getInstance call. This is needed only for setRoundedImage, the one instance
	 * method.
	 */
	public static LiveImageLoaderUtil instance;
	
	public static ImageLoaderConfiguration config;
	/**
	 * Identical settings: bg_normal while loading, memory and disk caching, and EXIF orientation.
	 */
	public static DisplayImageOptions options,option;
	/**
	 * 90dp rounded, no placeholder.
	 */
	private static DisplayImageOptions optionsCril;
	/**
	 * 2dp rounded, no placeholder.
	 */
	private static DisplayImageOptions optionsCrilThree;
	
	public static LiveImageLoaderUtil getInstance(){
		if(instance == null){
			instance = new LiveImageLoaderUtil();
		}
		return instance;
	}
	
	private LiveImageLoaderUtil(){}

	public static void SetImaForNetCril(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		ImageLoader.getInstance().displayImage(url, imageView,optionsCril);
	}
	public static void SetImaForNetCrilThree(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Uses the 2dp optionsCrilThree field directly, where the ImageLoaderUtil method of the
		// same name goes through setRoundedImage.
		ImageLoader.getInstance().displayImage(url, imageView, optionsCrilThree);
	}
	/**
	 * 加载图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void displayFromDrawable(int drawableid,ImageView imageView){
		String url = "drawable://" + drawableid;
		// Skips configuration, so optionsCril must already have been built.
		ImageLoader.getInstance().displayImage(url, imageView,optionsCril);
	}
	public static void displayFromSDCard(String uri,ImageView imageView){
		// Does not reconfigure, so the loader must already be initialised. No options are passed,
		// so the configuration's default simple options apply.
		ImageLoader.getInstance().displayImage("file://"+uri, imageView);
	}
	/**
	 * 加载图片
	 * @param url
	 * @param imageView 
	 */
	public static void SetImaForNet(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// A null view is skipped before displayImage is reached.
		if(imageView != null){
		ImageLoader.getInstance().displayImage(url, imageView, options);
		}
	}
	
	public static void SetImageForNet(String url,ImageView imageView){
		//1、	下载图片//缓存图片显示
		configureImageLoad(AppContext.getInstance());
		if(imageView != null){
		// option and options share settings, so this matches SetImaForNet.
		ImageLoader.getInstance().displayImage(url, imageView, option);
		}
	}
	
	//使用imageload加载图片前的准备
	public static void  configureImageLoad(Context context) {
		StorageUtils.getOwnCacheDirectory(
				AppContext.getInstance(),"imageloader/Cache");
		// Same values as ImageLoaderUtil: 2 MiB memory cache, 50 MiB and 100 files on disk, 3 LIFO
		// threads, and 5000 ms connect and 30000 ms read timeouts.
		config = new ImageLoaderConfiguration.Builder(
				AppContext
				.getInstance())
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))// 缓存控制管理
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.imageDownloader(
						new BaseImageDownloader(
								AppContext.getInstance(), 5 * 1000,
								30 * 1000))
				.writeDebugLogs()
				.build();// 开始构建

		options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_normal)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();

		ImageLoader.getInstance().init(config);// 全局初始化此配置

		option = new DisplayImageOptions.Builder() 
			   .showImageOnLoading(R.drawable.bg_normal)
			   //在解码期间或者原文件获取的时候的临时空图 tmpfs(temporary file storage)
			   
			   .cacheInMemory(true)// 放到内存缓存
			   .cacheOnDisk(true) // 缓存到sdcard
			   .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
			   .build();
		
			optionsCril = new DisplayImageOptions.Builder() 
					.cacheInMemory(true)// 放到内存缓存
					.cacheOnDisk(true) // 缓存到sdcard
					.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.displayer(new RoundedBitmapDisplayer(dip2px(context,90)))// 设置成圆角图
					.build();
		// 2dp becomes 4 px at density 2.0 (2 * 2 + 0.5 = 4.5, truncated to 4).
		optionsCrilThree = new DisplayImageOptions.Builder() 
				.cacheInMemory(true)// 放到内存缓存
				.cacheOnDisk(true) // 缓存到sdcard
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new RoundedBitmapDisplayer(dip2px(context,2)))// 设置成圆角图
				.build();
		ImageLoader.getInstance().init(config);// 全局初始化此配置
		
	}
	
	/**
	 * An instance method, so callers reach it through getInstance(). Each call builds a fresh
	 * option set with a FlexibleRoundedBitmapDisplayer, and the loader must already be
	 * initialised.
	 */
	public  void setRoundedImage(String uri,int radius,int outherRadius,int drawable,ImageView imageView){
		ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options=new DisplayImageOptions.Builder()
				.showImageOnLoading(drawable)
				.showStubImage(drawable)
				.showImageForEmptyUri(drawable)
				.showImageOnFail(drawable)
				.cacheInMemory()
				.cacheOnDisc()
				.displayer(new FlexibleRoundedBitmapDisplayer(radius,outherRadius))
				.build();
		imageLoader.displayImage(uri, imageView, options);

		
	}
	
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Rounds by adding 0.5 before truncating: 90dp at density 1.5 gives 135 + 0.5, which
		// becomes 135.
		return (int) (dpValue * scale + 0.5f);
	}
	
}
