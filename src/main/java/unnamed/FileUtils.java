/*
 * Small file helpers. writeString encodes text and hands it to writeBytes, which always starts
 * from a fresh empty file through createFile before writing. readFileToString opens a file and
 * lets readStream read and close it. Failures are printed rather than thrown, except close errors
 * in readStream, and they show up as false or null returns.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	/**
	 * create a new file , if the parent directory not exist ,will create the
	 * dir
	 */
	public static File createFile(String filePath, boolean isUpdate) {
		File localFile = new File(filePath);
		// Without update mode an existing file is deleted so that it is recreated empty; when no
		// file exists, a companion file at the same path plus a suffix is deleted instead.
		if(!isUpdate){
			if(localFile.exists()){
				localFile.delete();
			}else{
				File backFile = new File(filePath+ConfigStrings.get(""));
				if(backFile.exists()){
					backFile.delete();
				}
			}
		}
		// Creation failures are only printed, so the returned File may not exist on disk.
		if (!localFile.exists()) {
			try {
				File parent = localFile.getParentFile();
				if (parent != null && !parent.exists()) {
					parent.mkdirs();
				}
				localFile.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		return localFile;
	}

	/**
	 * 读取输入流里面的内容
	 * 
	 * @param input
	 *            输入流
	 * @param encoding
	 *            内容的编码格式
	 * @return 输入流里面的字符串 错误的话，返回null
	 * @throws IOException
	 */
	public static String readStream(InputStream input, String encoding)
			throws IOException {
		// A null stream yields an empty string, while a read or decode failure yields null.
		if (input == null) {
			return "";
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		String result = null;
		try {
			byte[] buffer = new byte[1024];
			int realSize;
			// Chunks of at most 1024 bytes are gathered in memory, so the whole content is held
			// before decoding.
			while ((realSize = input.read(buffer)) > 0) {
				baos.write(buffer, 0, realSize);
			}
			byte[] resultData = baos.toByteArray();
			// An empty or null encoding falls back to the default charset name from ConfigStrings.
			result = new String(resultData, TextUtils.isEmpty(encoding) ? ConfigStrings.get("")
					: encoding);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing happens in finally, so a non-null stream passed in is closed here whatever
			// happens; an IOException from close escapes the method.
			if (input != null) {
				input.close();
			}
			baos.close();
		}
		return result;
	}

	/**
	 * create dir
	 */
	public static void createDirectory(String filePath) {
		File localPath = new File(filePath);
		if (!localPath.exists()) {
			try {
				localPath.mkdirs();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 写String对象到本地
	 * 
	 * @param info
	 *            写入的内容
	 * @param address
	 *            本地文件地址
	 */
	public static boolean writeString(String info, String address) {
		// Empty or null text is never written and returns false.
		if (TextUtils.isEmpty(info)) {
			return false;
		}
		try {
			byte[] bytes = info.getBytes(ConfigStrings.get(""));
			return writeBytes(bytes, address);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 写byte到本地
	 */
	public static boolean writeBytes(byte[] content, String address) {
		boolean isSuccess = false;
		if (content != null && !TextUtils.isEmpty(address)) {
			try {
				// Passing false discards any previous content by deleting and recreating the file.
				File file = FileUtils.createFile(address, false);
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(content);
					out.flush();
				}
				isSuccess = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	/**
	 * read local file to String
	 */
	public static String readFileToString(String absolutePath) {
		if (TextUtils.isEmpty(absolutePath)) {
			return null;
		}
		File file = new File(absolutePath);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream input = new FileInputStream(file);
			// readStream closes the stream, so no close is needed here.
			return FileUtils.readStream(input, ConfigStrings.get(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
