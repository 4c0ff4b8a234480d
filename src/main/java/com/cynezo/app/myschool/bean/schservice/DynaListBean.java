/*
 * A mutable data holder with many fields, nearly all strings, covering ids, names, file details,
 * discussion and answer details, media urls and flags, plus a nested UserBean. Each getter and
 * setter stores or returns its value with no checks or conversion. Numeric-looking values
 * therefore stay text, and callers must parse them. toString joins most fields into one line.
 */
package com.cynezo.app.myschool.bean.schservice;

import com.cynezo.app.bean.PptBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomResourceBean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a no-argument one; every reference field starts
 * null and playing starts false.
 */
public class DynaListBean {

	private String contract_id;
	private String class_id;
	private String userid;
	private String data_id;
	private String data_name;
	private String data_type;
	private String update_time;
	private String status;
	/**
	 * lecture_id and lecturer_id are separate fields with separate accessors; setting one leaves
	 * the other untouched.
	 */
	private String lecture_id;
	/**
	 * The only nested object field. It is null until setUser runs, so a chained read such as
	 * getUser().getNickname() needs a null check first.
	 */
	private UserBean user;
	private String file_name;
	private String file_url;
	private String discuss_title;
	/**
	 * is_answer, is_collect and status are strings, not booleans, so any test on them must compare
	 * the exact text with equals.
	 */
	private String is_answer;
	private String discuss_id;
	private String reply_type;
	private String reply_discuss;
	private String answer_nickname;
	private String answer_avatar;
	private String answer_id;
	private String answer_url;
	private String answer_len;
	/**
	 * listen_num and answer_len are kept as text, so arithmetic needs a parse such as
	 * Integer.parseInt, which throws NumberFormatException on null or non-numeric input.
	 */
	private String listen_num;
	private String gs;
	private String zy;
	private String lecturer_id;
	private String range_class;
	private String image;
	private String groupid;
	private String title;
	private String dyn_id;
	private String url;
	private String desc;
	private String is_collect;
	private String share_id;
	private String avatar;
	private String nickname;
	private String thumb;
	/**
	 * The only primitive field, so it can never be null and reads false until setPlaying changes
	 * it.
	 */
	private boolean playing;
	/**
	 * Both list fields hold whatever reference is passed to their setters. ppt is private, while
	 * ziyuan has package access, so classes in this package can read or replace ziyuan directly.
	 */
	private List<PptBean> ppt;
	List<ClassRoomResourceBean> ziyuan;
	private String file_type;
	private String file_class_id;



	/**
	 * Prints every field up to ziyuan in declaration order but leaves out file_type and
	 * file_class_id. Strings are wrapped in single quotes, user, ppt and ziyuan print through
	 * their own string forms, and null values print as null.
	 */
	@Override
	public String toString() {
		return "DynaListBean{" +
				"contract_id='" + contract_id + '\'' +
				", class_id='" + class_id + '\'' +
				", userid='" + userid + '\'' +
				", data_id='" + data_id + '\'' +
				", data_name='" + data_name + '\'' +
				", data_type='" + data_type + '\'' +
				", update_time='" + update_time + '\'' +
				", status='" + status + '\'' +
				", lecture_id='" + lecture_id + '\'' +
				", user=" + user +
				", file_name='" + file_name + '\'' +
				", file_url='" + file_url + '\'' +
				", discuss_title='" + discuss_title + '\'' +
				", is_answer='" + is_answer + '\'' +
				", discuss_id='" + discuss_id + '\'' +
				", reply_type='" + reply_type + '\'' +
				", reply_discuss='" + reply_discuss + '\'' +
				", answer_nickname='" + answer_nickname + '\'' +
				", answer_avatar='" + answer_avatar + '\'' +
				", answer_id='" + answer_id + '\'' +
				", answer_url='" + answer_url + '\'' +
				", answer_len='" + answer_len + '\'' +
				", listen_num='" + listen_num + '\'' +
				", gs='" + gs + '\'' +
				", zy='" + zy + '\'' +
				", lecturer_id='" + lecturer_id + '\'' +
				", range_class='" + range_class + '\'' +
				", image='" + image + '\'' +
				", groupid='" + groupid + '\'' +
				", title='" + title + '\'' +
				", dyn_id='" + dyn_id + '\'' +
				", url='" + url + '\'' +
				", desc='" + desc + '\'' +
				", is_collect='" + is_collect + '\'' +
				", share_id='" + share_id + '\'' +
				", avatar='" + avatar + '\'' +
				", nickname='" + nickname + '\'' +
				", thumb='" + thumb + '\'' +
				", playing=" + playing +
				", ppt=" + ppt +
				", ziyuan=" + ziyuan +
				'}';
	}

	public String getFile_type() {
		return file_type;
	}

	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}

	public String getFile_class_id() {
		return file_class_id;
	}

	public void setFile_class_id(String file_class_id) {
		this.file_class_id = file_class_id;
	}

	/**
	 * Follows the JavaBeans "is" prefix for a boolean getter, so tools that use that pattern see a
	 * property named playing.
	 */
	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}


	public String getIs_answer() {
		return is_answer;
	}

	public void setIs_answer(String is_answer) {
		this.is_answer = is_answer;
	}

	public List<PptBean> getPpt() {
		return ppt;
	}

	public void setPpt(List<PptBean> ppt) {
		this.ppt = ppt;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getShare_id() {
		return share_id;
	}

	public void setShare_id(String share_id) {
		this.share_id = share_id;
	}

	public String getIs_collect() {
		return is_collect;
	}

	public void setIs_collect(String is_collect) {
		this.is_collect = is_collect;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * This top-level avatar is independent of the avatar inside UserBean; setting one never
	 * updates the other, and the same holds for nickname and userid.
	 */
	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getDiscuss_id() {
		return discuss_id;
	}

	public void setDiscuss_id(String discuss_id) {
		this.discuss_id = discuss_id;
	}

	public String getRange_class() {
		return range_class;
	}

	public void setRange_class(String range_class) {
		this.range_class = range_class;
	}

	public String getLecturer_id() {
		return lecturer_id;
	}

	public void setLecturer_id(String lecturer_id) {
		this.lecturer_id = lecturer_id;
	}

	/**
	 * Returns the stored list itself, so adding to or clearing the result changes this bean.
	 */
	public List<ClassRoomResourceBean> getZiyuan() {
		return ziyuan;
	}

	public void setZiyuan(List<ClassRoomResourceBean> ziyuan) {
		this.ziyuan = ziyuan;
	}

	public String getAnswer_nickname() {
		return answer_nickname;
	}

	public void setAnswer_nickname(String answer_nickname) {
		this.answer_nickname = answer_nickname;
	}

	public String getAnswer_avatar() {
		return answer_avatar;
	}

	public void setAnswer_avatar(String answer_avatar) {
		this.answer_avatar = answer_avatar;
	}

	public String getAnswer_id() {
		return answer_id;
	}

	public void setAnswer_id(String answer_id) {
		this.answer_id = answer_id;
	}

	public String getAnswer_url() {
		return answer_url;
	}

	public void setAnswer_url(String answer_url) {
		this.answer_url = answer_url;
	}

	public String getAnswer_len() {
		return answer_len;
	}

	public void setAnswer_len(String answer_len) {
		this.answer_len = answer_len;
	}

	public String getListen_num() {
		return listen_num;
	}

	public void setListen_num(String listen_num) {
		this.listen_num = listen_num;
	}

	public String getGs() {
		return gs;
	}

	public void setGs(String gs) {
		this.gs = gs;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getDyn_id() {
		return dyn_id;
	}

	public void setDyn_id(String dyn_id) {
		this.dyn_id = dyn_id;
	}

	public String getContract_id() {
		return contract_id;
	}

	public void setContract_id(String contract_id) {
		this.contract_id = contract_id;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getData_id() {
		return data_id;
	}

	public void setData_id(String data_id) {
		this.data_id = data_id;
	}

	public String getData_name() {
		return data_name;
	}

	public void setData_name(String data_name) {
		this.data_name = data_name;
	}

	public String getData_type() {
		return data_type;
	}

	public void setData_type(String data_type) {
		this.data_type = data_type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLecture_id() {
		return lecture_id;
	}

	public void setLecture_id(String lecture_id) {
		this.lecture_id = lecture_id;
	}

	/**
	 * Returns the nested object itself, so changes made through it are seen by every holder of
	 * this bean.
	 */
	public UserBean getUser() {
		return user;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

	public String getFile_name() {
		return file_name;
	}

	public void setFile_name(String file_name) {
		this.file_name = file_name;
	}

	public String getFile_url() {
		return file_url;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public String getDiscuss_title() {
		return discuss_title;
	}

	public void setDiscuss_title(String discuss_title) {
		this.discuss_title = discuss_title;
	}

	public String getReply_type() {
		return reply_type;
	}

	public void setReply_type(String reply_type) {
		this.reply_type = reply_type;
	}

	public String getReply_discuss() {
		return reply_discuss;
	}

	public void setReply_discuss(String reply_discuss) {
		this.reply_discuss = reply_discuss;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}



	/**
	 * Being a static nested class, it can be created without a DynaListBean instance. Its userid,
	 * nickname, avatar and groupid are separate from the same-named fields on the outer bean.
	 */
	public static class UserBean {


		private String userid;
		private String nickname;
		private String avatar;

		private String groupid;
		/**
		 * identity and ldentity are two separate fields, each with its own accessor pair; reading
		 * one never reflects a value stored in the other.
		 */
		private String identity;
		private String position;
		private String ldentity;

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getGroupid() {
			return groupid;
		}

		public void setGroupid(String groupid) {
			this.groupid = groupid;
		}

		public String getIdentity() {
			return identity;
		}

		public void setIdentity(String identity) {
			this.identity = identity;
		}

		public String getPosition() {
			return position;
		}

		public void setPosition(String position) {
			this.position = position;
		}

		public String getLdentity() {
			return ldentity;
		}

		public void setLdentity(String ldentity) {
			this.ldentity = ldentity;
		}
	}
}
