/*
 * Lists the frame images of a downloaded animation folder as an Rx stream. getFiles reads the
 * folder on an IO thread, turns each name into a File and orders the files by their trailing frame
 * number. It then emits the array once, on the main thread. The alias helpers only build the
 * folder path under Constants.ZIP_DOWNPATH and hand it to getFiles.
 */
package com.callenix.peiwan.mvp.chatroom.anim;

import com.callenix.peiwan.Constants;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileObservable {
	
	public static Observable<File[]> getGiftFiles(String alias) {
		return getFiles(Constants.ZIP_DOWNPATH + "gift/" + alias + "/");
	}
	
	public static Observable<File[]> getWuqiFiles(String alias) {
		// Builds the same gift/<alias>/ path as getGiftFiles.
		return getFiles(Constants.ZIP_DOWNPATH + "gift/" + alias + "/");
	}
	
	public static Observable<File[]> getFiles(final String filePath) {
		// Nothing runs until subscription; the work runs on the IO scheduler and results are
		// observed on the Android main thread. filePath must end with a separator because each
		// name is appended to it directly.
		return Observable.create(new ObservableOnSubscribe<File[]>() {
			@Override
			public void subscribe(ObservableEmitter<File[]> emitter) throws Exception {
				List<String> fileNameList = null;
				String[] giftFileNames = new File(filePath).list();
				if (giftFileNames != null) {
					fileNameList = Arrays.asList(giftFileNames);
				}
				if (fileNameList != null) {
					File[] dst = new File[fileNameList.size()];
					for (int i = 0; i < fileNameList.size(); i++) {
						dst[i] = new File(filePath + fileNameList.get(i));
					}
					// sort frames by the number after the last "_" in the file name
					Arrays.sort(dst, new Comparator<File>() {
						@Override
						public int compare(File o1, File o2) {
							int pre = 0;
							int back = 0;
							try {
								String preName = o1.getName();
								String backName = o2.getName();
								int preStart = preName.lastIndexOf("_");
								int backStart = backName.lastIndexOf("_");
								// Names with no underscore count as equal; a name whose number
								// fails to parse also ends up equal, through the catch below.
								if (preStart == -1 | backStart == -1) {
									return 0;
								}
								String preStr = preName.substring(preStart + 1, preName.lastIndexOf("."));
								String backStr = backName.substring(backStart + 1, backName.lastIndexOf("."));
								pre = Integer.parseInt(preStr);
								back = Integer.parseInt(backStr);
								// For frame_12.png against frame_3.png the parsed values are 12
								// and 3, so the result is 9 and frame_3 sorts first, unlike plain
								// string order.
								return pre - back;
								
							} catch (Exception throwable) {
								throwable.printStackTrace();
							}
							return 0;
						}
					});
					emitter.onNext(dst);
					
				} else {
					// list() returns null when the path is missing or is not a directory, so that
					// case becomes an error instead of an empty array.
					emitter.onError(new Throwable("file not exists"));
				}
				emitter.onComplete();
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		
	}
}
