/*
 * Wraps the shared Universal Image Loader singleton so that views can be filled from network URLs,
 * local files or drawable resources in a few fixed display styles. Most entry points first call
 * configureImageLoad. That method builds the loader configuration, rebuilds every static
 * DisplayImageOptions field and calls init. The entry point then hands a URI, a view and one of
 * those option sets to ImageLoader.displayImage. The rounded variants instead build a fresh option
 * set on each call, through setRoundedImage or setRoundedImages, with a
 * FlexibleRoundedBitmapDisplayer. The option fields are static state shared by all callers, so
 * methods that skip configureImageLoad depend on an earlier call having filled them.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class ImageLoaderUtil {

	/**
	 * Set on the first getInstance call. Every method in the class is static, so this object
	 * carries no state of its own.
	 */
	public static ImageLoaderUtil instance;
	
	public static ImageLoaderConfiguration config;
	/**
	 * Both are built in configureImageLoad with identical settings: the bg_normal image while
	 * loading, memory and disk caching, and EXIF orientation handling.
	 */
	public static DisplayImageOptions options,option;
	/**
	 * optionsCril uses a 90dp corner radius with no placeholder. optionsPersonage shows bk_center
	 * while loading, for an empty URI and on failure.
	 */
	private static DisplayImageOptions optionsCril,optionsPersonage;
	/**
	 * Built with the same settings as optionsCril. Like every option field, it stays null until
	 * configureImageLoad has run.
	 */
	private static DisplayImageOptions optionsx;
	/**
	 * Rounded with a 4dp radius.
	 */
	private static DisplayImageOptions optionsCrilThree;
	/**
	 * Rounded with a 10dp radius.
	 */
	private static DisplayImageOptions optionsCrilTen;
	/**
	 * Built with the same 90dp rounded settings as optionsCril.
	 */
	private static DisplayImageOptions optionsNew;
	
	/**
	 * Shows news_null while loading, for an empty URI and on failure.
	 */
	public static DisplayImageOptions optionsStu;
	public static ImageLoaderUtil getInstance(){
		if(instance == null){
			instance = new ImageLoaderUtil();
		}
		return instance;
	}
	
	private ImageLoaderUtil(){}
	

	
	/**
	 * Reconfigures the loader, then shows the URL with optionsCril, which rounds to 90dp and has
	 * no placeholder image.
	 */
	public static void SetImaForNetCril(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		ImageLoader.getInstance().displayImage(url, imageView,optionsCril);
	}
	
		/**
		 * Same flow as SetImaForNetCril, but uses optionsNew, whose settings are identical.
		 */
		public static void SetImaForNetCrilNew(String url,ImageView imageView){
			//1、	下载图片
			configureImageLoad(AppContext.getInstance());
			ImageLoader.getInstance().displayImage(url, imageView,optionsNew);
		}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param imageView 
	 */
	public static void SetImaForNetCrilThree(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Passes the values 4 and 15 through unchanged, not through dip2px. bg_normal is shown
		// while loading, for an empty URI and on failure.
		setRoundedImage(url, 4, 15, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param imageView 
	 */
	public static void SetImaForNetCrilThreeTop(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Same as SetImaForNetCrilThree except that the second value is 3 instead of 15.
		setRoundedImage(url, 4, 3, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param imageView 
	 */
	public static void SetImaForNetCrilThreeTop2(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Same as SetImaForNetCrilThreeTop but with a first value of 10.
		setRoundedImage(url, 10, 3, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param imageView 
	 */
	public static void SetImaForNetCrilTen(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Passes 10 and 15 to setRoundedImage, the same values the drawable-id overload below
		// uses.
		setRoundedImage(url, 10, 15, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载圆角图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void SetImaForNetCrilTen(int drawableid,ImageView imageView){
		String uri = "drawable://" + drawableid;
		configureImageLoad(AppContext.getInstance());
		setRoundedImage(uri, 10, 15, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载圆角图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void SetImaForNetCril20(int drawableid,ImageView imageView){
		String uri = "drawable://" + drawableid;
		configureImageLoad(AppContext.getInstance());
		// Passes 25 and 15. Otherwise this matches the drawable-id overload of
		// SetImaForNetCrilTen.
		setRoundedImage(uri, 25, 15, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param radius
	 * @param imageView 
	 */
	public static void SetImaForNetCrilInt(String url, int radius,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// The caller chooses the first value. setRoundedImages also decodes at a power-of-two
		// subsample, which lowers the memory used for large sources.
		setRoundedImages(url, radius, 15, R.drawable.bg_normal, imageView);
	}
	
	/**
	 * 加载图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void displayFromDrawable(int drawableid,ImageView imageView){
		// Does not call configureImageLoad, so an earlier call must already have built optionsCril
		// and initialised the loader.
		String url = "drawable://" + drawableid;
		ImageLoader.getInstance().displayImage(url, imageView,optionsCril);
	}

	/**
	 * 加载图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void displayxDrawable(int drawableid,ImageView imageView){
		String url = "drawable://" + drawableid;
		// Also skips configuration and relies on optionsx having been built before.
		ImageLoader.getInstance().displayImage(url, imageView,optionsx);
	}

	
	/**
	 * 加载图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void displayFromDrawableTen(int drawableid,ImageView imageView){
		String url = "drawable://" + drawableid;
		// Uses the 4dp optionsCrilThree, despite the Ten in the method name.
		ImageLoader.getInstance().displayImage(url, imageView,optionsCrilThree);
	}
	
	/**
	 * 加载图片(drawable)
	 * @param drawableid
	 * @param imageView 
	 */
	public static void displayFromDrawables(int drawableid,ImageView imageView){
		try{
		String url = "drawable://" + drawableid;
		// Any exception thrown by displayImage is dropped without logging, so the caller gets no
		// sign that nothing was shown.
		ImageLoader.getInstance().displayImage(url, imageView,options);
		}catch(Exception e){
		}
	}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param imageView 
	 */
	public static void displayFromDrawableTens(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Uses the 10dp optionsCrilTen.
		ImageLoader.getInstance().displayImage(url, imageView,optionsCrilTen);
	}
	
	public static void displayFromSDCard(String uri,ImageView imageView){
		configureImageLoad(AppContext.getInstance());
		ImageLoader.getInstance().displayImage("file://"+uri, imageView);
	}
	
	public static void displayFromSDCardRound(String uri,ImageView imageView){
		// Unlike displayFromSDCard, this does not reconfigure, so optionsNew must already exist.
		ImageLoader.getInstance().displayImage("file://"+uri, imageView,optionsNew);
	}
	
	
	/**
	 * 加载图片
	 * @param url
	 * @param imageView 
	 */
	public static void SetImaForNet(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// A null view is skipped, so displayImage is never called with one.
		if(imageView != null){
		ImageLoader.getInstance().displayImage(url, imageView, options);
		}
	}
	
	public static void SetImaForNet(String url,ImageView imageView,ImageLoadingListener listener){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		if(imageView != null){
		// Same as the two-argument overload, but the listener also receives the loading callbacks.
		ImageLoader.getInstance().displayImage(url, imageView, options,listener);
		}
	}
	
	/**
	 * 加载圆角图片
	 * @param url
	 * @param imageView 
	 * @param listener
	 */
	public static void SetImaForNetCrilThree(String url,ImageView imageView, ImageLoadingListener listener){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		// Listener variant of SetImaForNetCrilThree, with the same 4 and 15 values.
		setRoundedImage(url, 4, 15, R.drawable.bg_normal, imageView,listener);
	}
	
	public static void SetImaForNetStu(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		if(imageView != null){
		// Uses optionsStu, so news_null fills the view while loading or on failure.
		ImageLoader.getInstance().displayImage(url, imageView, optionsStu);
		}
	}
	public static void SetImaPersonage(String url,ImageView imageView){
		//1、	下载图片
		configureImageLoad(AppContext.getInstance());
		if(imageView != null){
		// Uses optionsPersonage, so bk_center fills the view while loading, for an empty URI or on
		// failure.
		ImageLoader.getInstance().displayImage(url, imageView, optionsPersonage);
		}
	}
	
	public static void SetImageForNet(String url,ImageView imageView){
		//1、	下载图片//缓存图片显示
		configureImageLoad(AppContext.getInstance());
		if(imageView != null){
		// option has the same settings as options, so this behaves like SetImaForNet.
		ImageLoader.getInstance().displayImage(url, imageView, option);
		}
	}
	
	//使用imageload加载图片前的准备
	public static void  configureImageLoad(Context context) {
		StorageUtils.getOwnCacheDirectory(
				AppContext.getInstance(),"imageloader/Cache");
		// Caps the memory cache at 2 MiB (2 * 1024 * 1024 = 2,097,152 bytes) and the disk cache at
		// 50 MiB and 100 files. It limits memory-cached decodes to 480x800. It runs 3 download
		// threads at priority NORM_PRIORITY - 2 = 3 and serves the newest request first (LIFO).
		// Connections time out after 5000 ms and reads after 30000 ms.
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
		
		optionsPersonage = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bk_center) // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.bk_center) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.bk_center) // 设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
			.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
			.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.build(); 
		// init is called here and again at the end of the method. The option builders do not
		// depend on the loader, so their position around these calls does not change what they
		// produce.
		ImageLoader.getInstance().init(config);// 全局初始化此配置

		option = new DisplayImageOptions.Builder() 
			   .showImageOnLoading(R.drawable.bg_normal)
			   //在解码期间或者原文件获取的时候的临时空图 tmpfs(temporary file storage)
			   
			   .cacheInMemory(true)// 放到内存缓存
			   .cacheOnDisk(true) // 缓存到sdcard
			   .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
			   .build();
		
			// dip2px converts 90dp to pixels for RoundedBitmapDisplayer, which gives 180 px at
			// density 2.0.
			optionsCril = new DisplayImageOptions.Builder() 
					.cacheInMemory(true)// 放到内存缓存
					.cacheOnDisk(true) // 缓存到sdcard
					.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.displayer(new RoundedBitmapDisplayer(dip2px(context,90)))// 设置成圆角图
					.build();


			optionsx = new DisplayImageOptions.Builder()
					.cacheInMemory(true)// 放到内存缓存
					.cacheOnDisk(true) // 缓存到sdcard
					.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
					.displayer(new RoundedBitmapDisplayer(dip2px(context,90)))// 设置成圆角图
					.build();



		// 4dp becomes 8 px at density 2.0 (4 * 2 + 0.5 = 8.5, truncated to 8).
		optionsCrilThree = new DisplayImageOptions.Builder() 
				.cacheInMemory(true)// 放到内存缓存
				.cacheOnDisk(true) // 缓存到sdcard
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new RoundedBitmapDisplayer(dip2px(context,4)))// 设置成圆角图
				.build();
		
		// 10dp becomes 20 px at density 2.0.
		optionsCrilTen = new DisplayImageOptions.Builder() 
				.cacheInMemory(true)// 放到内存缓存
				.cacheOnDisk(true) // 缓存到sdcard
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new RoundedBitmapDisplayer(dip2px(context,10)))// 设置成圆角图
				.build();
		
		optionsNew=new DisplayImageOptions.Builder()
				.cacheInMemory(true)// 放到内存缓存
				.cacheOnDisk(true) // 缓存到SD卡
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new RoundedBitmapDisplayer(dip2px(context,90)))// 设置成圆角图
				.build();
		
		optionsStu = new DisplayImageOptions.Builder() 
			.showImageOnLoading(R.drawable.news_null) // 设置图片下载期间显示的图片
			.showImageForEmptyUri(R.drawable.news_null) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.news_null) // 设置图片加载或解码过程中发生错误显示的图片
			.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
			.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
			.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.build();
		ImageLoader.getInstance().init(config);// 全局初始化此配置
		
	}
	
	/**
	 * Builds a new option set on every call rather than reusing a field. The one drawable serves
	 * as the loading, stub, empty-URI and failure image. radius and outherRadius go straight to
	 * FlexibleRoundedBitmapDisplayer without dip2px. The loader must already be initialised.
	 */
	public  static void setRoundedImage(String uri,int radius,int outherRadius,int drawable,ImageView imageView){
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
	 * Identical to the overload above, except that the listener is passed on to displayImage.
	 */
	public  static void setRoundedImage(String uri,int radius,int outherRadius,int drawable,ImageView imageView,ImageLoadingListener listener){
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
		imageLoader.displayImage(uri, imageView, options,listener);

		
	}
	
	/**
	 * Adds IN_SAMPLE_POWER_OF_2 scaling to the setRoundedImage settings. The bitmap is decoded at
	 * a power-of-two reduction that suits the target view.
	 */
	public  static void setRoundedImages(String uri,int radius,int outherRadius,int drawable,ImageView imageView){
		ImageLoader imageLoader = ImageLoader.getInstance();
		DisplayImageOptions options=new DisplayImageOptions.Builder()
				.showImageOnLoading(drawable)
				.showStubImage(drawable)
				.showImageForEmptyUri(drawable)
				.showImageOnFail(drawable)
				.cacheInMemory()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(new FlexibleRoundedBitmapDisplayer(radius,outherRadius))
				.build();
		imageLoader.displayImage(uri, imageView, options);

		
	}
	
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 3dp
		// at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5. The cast truncates toward zero,
		// so negative inputs do not round the same way.
		return (int) (dpValue * scale + 0.5f);
	}
	
}
