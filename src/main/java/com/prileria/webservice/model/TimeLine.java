/*
 * Groups seven non-static inner model classes that describe a tree of entries and the flat holders
 * around it. TimeLineViewModel is the hub: it holds TimeLineDetailViewModel rows (each pointing to
 * a KeyViewModel), a list of child TimeLineViewModel nodes, a UserminiViewModel and a
 * discussionSmallViewModel. PageInfoModel and TimeLineRegisterBindingModel are flat holders of
 * paging values, discussion ids and fields that overlap TimeLineViewModel's. The classes are inner
 * rather than static nested, so every instance needs an enclosing TimeLine, as in new
 * TimeLine().new KeyViewModel().
 */
package com.prileria.webservice.model;

import java.util.ArrayList;
import java.util.Optional;

public class TimeLine {
		/**
		 * A three-field holder (id, name, numeric type) that TimeLineViewModel references through
		 * its discussion field. All three fields start at 0 or null.
		 */
		public class discussionSmallViewModel{
			private int id;
			private String Name;
			private int Type;

			public discussionSmallViewModel() {
			}

			/**
			 * This class spells its accessors setid and getid in lower case, while the sibling
			 * classes use setId and getId, so callers must use this exact spelling.
			 */
			final public void setid(int id) {
				this.id = id;
			}

			final public int getid() {
				return this.id;
			}

			final public void setName(String Name) {
				this.Name = Name;
			}

			final public String getName() {
				return this.Name;
			}

			final public void setType(int Type) {
				this.Type = Type;
			}

			final public int getType() {
				return this.Type;
			}
		}

		/**
		 * One detail row of a TimeLineViewModel. It pairs an integer CellKey with a string
		 * CellValue and can carry a nested KeyViewModel in Key.
		 */
		public class TimeLineDetailViewModel {
			private int Id;
			private int CellKey;
			private String CellValue;
			/**
			 * Optional fields in these classes start as null, not Optional.empty(). Their getters
			 * return null until a setter stores an Optional, so callers need to handle both a null
			 * and an empty Optional.
			 */
			private Optional<Integer> ByUserId;
			/**
			 * Dates are kept as plain text with no parsing in this file, so the format is whatever
			 * string the setter received.
			 */
			private String CreationDate;
			private Optional<Integer> TimeLineId;

			final public void setId(int Id) {
				this.Id = Id;
			}

			final public int getId() {
				return this.Id;
			}

			final public void setCellKey(int CellKey) {
				this.CellKey = CellKey;
			}

			final public int getCellKey() {
				return this.CellKey;
			}

			final public void setCellValue(String CellValue) {
				this.CellValue = CellValue;
			}

			final public String getCellValue() {
				return this.CellValue;
			}

			final public void setByUserId(Optional<Integer> ByUserId) {
				this.ByUserId = ByUserId;
			}

			final public Optional<Integer> getByUserId() {
				return this.ByUserId;
			}

			final public void setCreationDate(String CreationDate){
				this.CreationDate = CreationDate;
			}

			final public String getCreationDate() {
				return this.CreationDate;
			}

			final public void setTimeLineId(Optional<Integer> TimeLineId) {
				this.TimeLineId = TimeLineId;
			}

			final public Optional<Integer> getTimeLineId() {
				return this.TimeLineId;
			}

			// the following is when there is a nested property
			private KeyViewModel Key;
			/**
			 * Stores the reference, not a copy, so later changes to that KeyViewModel are visible
			 * through this row.
			 */
			final public void setKey(KeyViewModel Key) {
				this.Key = Key;
			}

			final public KeyViewModel getKey() {
				return this.Key;
			}

			public TimeLineDetailViewModel() {
			}
		}

		/**
		 * Describes the key a detail row refers to: an id, a name, two icon strings and a Type
		 * that may be absent.
		 */
		public class KeyViewModel {
			private int Id;
			private String Name;
			private String UnicodeIcon;
			private String ClassIcon;
			private Optional<Integer> Type;


			final public void setId(int Id) {
				this.Id = Id;
			}

			final public int getId() {
				return this.Id;
			}

			final public void setName(String Name) {
				this.Name = Name;
			}

			final public String getName() {
				return this.Name;
			}

			final public void setUnicodeIcon(String UnicodeIcon) {
				this.UnicodeIcon = UnicodeIcon;
			}

			final public String getUnicodeIcon() {
				return this.UnicodeIcon;
			}

			final public void setClassIcon(String ClassIcon) {
				this.ClassIcon = ClassIcon;
			}

			final public String getClassIcon() {
				return this.ClassIcon;
			}

			final public void setType(Optional<Integer> Type) {
				this.Type = Type;
			}

			final public Optional<Integer> getType(){
				return  this.Type;
			}
			public KeyViewModel() {
			}
		}

		/**
		 * A compact user record attached to TimeLineViewModel.User. FullName is stored on its own
		 * and is not built from FirstName and LastName, so the three can disagree if they are set
		 * separately.
		 */
		public class UserminiViewModel {
			private int UserId;
			private String FirstName;
			private String LastName;
			private String FullName;
			private String Profile_img;

			final public int getUserId() {
				return this.UserId;
			}

			final public void setUserId(int UserId) {
				this.UserId = UserId;
			}

			final public String getFirstName() {
				return this.FirstName;
			}

			final public void setFirstName(String FirstName) {
				this.FirstName = FirstName;
			}

			final public String getLastName() {
				return this.LastName;
			}

			final public void setLastName(String LastName) {
				this.LastName = LastName;
			}

			final public String getFullName(){
				return this.FullName;
			}

			final public void setFullName(String FullName) {
				this.FullName = FullName;
			}

			final public String getProfile_img() {
				return this.Profile_img;
			}

			final public void setProfile_img(String Profile_img) {
				this.Profile_img = Profile_img;
			}

			public UserminiViewModel() {
			}
		}

		public class PageInfoModel
		{
			private int Id;
			private int Page;
			private int PageSize;
			/**
			 * Elements are Optional<Integer>, so the list can hold present values, empty Optionals
			 * and even null entries, and each case needs its own check.
			 */
			private ArrayList<Optional<Integer>> discussionIds;
			private int ExamId;

			/**
			 * The defaults give a fresh instance Page 1, PageSize 100 and an empty discussionIds
			 * list, while Id and ExamId stay 0. For example, new PageInfoModel() followed by
			 * setPage(3) gives page 3 with the size still 100.
			 */
			public PageInfoModel(){
				this.Page = 1;
				this.PageSize = 100;
				this.discussionIds = new ArrayList<Optional<Integer>>();
			}

			final public int getPage(){
				return Page;
			}

			final public void setPage(int Page) {
				this.Page = Page;
			}

			final public int getPageSize() {
				return this.PageSize;
			}

			final public void setPageSize(int PageSize) {
				this.PageSize = PageSize;
			}

			final public int getId() {
				return this.Id;
			}

			final public void setId(int Id) {
				this.Id = Id;
			}

			/**
			 * Returns the live list rather than a copy, so adding to the result changes this
			 * model.
			 */
			final public ArrayList<Optional<Integer>> getdiscussionIds() {
				return this.discussionIds;
			}

			/**
			 * Replaces the list reference outright. Passing null discards the empty list the
			 * constructor created.
			 */
			final public void setdiscussionIds(ArrayList<Optional<Integer>> ids) {
				this.discussionIds = ids;
			}

			final public int getExamId() {
				return this.ExamId;
			}

			final public void setExamId(int ExamId){
				this.ExamId = ExamId;
			}
		}

		/**
		 * A flat input holder with no defaults. Unlike PageInfoModel, discussionIds starts null
		 * here, postId and discussionId start at 0, and the Optional fields start null.
		 */
		public class TimeLineRegisterBindingModel {

			private Optional<Integer> UserId;
			private int postId;
			private boolean IsShow;
			private String Html;
			private Optional<Integer> IsActive;
			private Optional<Integer> ParentId;
			private String ImageBase64;
			/**
			 * A single discussionId sits beside the discussionIds list, and nothing in this class
			 * ties the two together.
			 */
			private int  discussionId;
			private ArrayList<Optional<Integer>>discussionIds;

			public TimeLineRegisterBindingModel(){}

			public final Optional<Integer> getUserId(){
				return this.UserId;
			}

			public final void setUserId(Optional<Integer> UserId) {
				this.UserId = UserId;
			}

			public final int getpostId() {
				return this.postId;
			}
		    public final void setpostId(int postId) {
				this.postId = postId;
			}

			public final boolean getIsShow() {
				return this.IsShow;
			}

			public final void setIsShow(boolean IsShow) {
				this.IsShow = IsShow;
			}

			public final String getHtml() {
				return this.Html;
			}
			public final void setHtml(String Html){
				this.Html = Html;
			}

			public final Optional<Integer> getIsActive() {
				return this.IsActive;
			}
			public final void setIsActive(Optional<Integer> IsActive) {
				this.IsActive = IsActive;
			}

			public final Optional<Integer> getParentId(){
				return this.ParentId;
			}
			public final void setParentId(Optional<Integer> ParentId) {
				this.ParentId = ParentId;
			}

			public final String getImageBase64(){
				return this.ImageBase64;
			}
			public final void setImageBase64(String ImageBase64) {
				this.ImageBase64 = ImageBase64;
			}

			public final int getdiscussionId(){
				return this.discussionId;
			}

			public final void setdiscussionId(int discussionId){
				this.discussionId = discussionId;
			}

			public final ArrayList<Optional<Integer>> getdiscussionIds(){
				return this.discussionIds;
			}

			public final void setdiscussionIds(ArrayList<Optional<Integer>> discussionIds) {
				this.discussionIds = discussionIds;
			}
		}


		/**
		 * A tree node: Comments holds child instances of this same class, so nesting can go to any
		 * depth. Code that walks it has to recurse through getComments() on each child.
		 */
		public class TimeLineViewModel {
			private int Id;
			private boolean IsShow;
			private Optional<Integer> UserId;
			private String Html;
			private Optional<Integer> LikeCount;
			private Optional<Integer> DislikeCount;
			private Optional<Integer> IsActive;
			private String CreationDate;
			private Optional<Integer> ParentId;
			/**
			 * PrettyTime is a separate string from CreationDate and is not computed from it in
			 * this class.
			 */
			private String PrettyTime;
			private ArrayList<TimeLineDetailViewModel> TimeLineDetails;
			private ArrayList<TimeLineViewModel> Comments;
			private UserminiViewModel User;

			/**
			 * LikedByMe and DisLikedByMe are two independent flags with their own setters. Setting
			 * one leaves the other unchanged.
			 */
			private boolean DisLikedByMe;

			final public void setDisLikedByMe(boolean has) {
				this.DisLikedByMe = has;
			}

			final public boolean getDisLikedByMe() {
				return this.DisLikedByMe;
			}

			private boolean LikedByMe;

			final public void setLikedByMe(boolean has) {
				this.LikedByMe = has;
			}

			final public boolean getLikedByMe() {
				return this.LikedByMe;
			}



			final public void setPrettyTime(String PrettyTime) {
				this.PrettyTime = PrettyTime;
			}

			final public String getPrettyTime() {
				return this.PrettyTime;
			}

			/**
			 * isAdmin is stored on this view model itself and is not derived from the User field.
			 */
			private boolean isAdmin;

			final public void setisAdmin(boolean isAdmin) {
				this.isAdmin = isAdmin;
			}

			final public boolean getisAdmin() {
				return this.isAdmin;
			}


			final public void setId(int Id) {
				this.Id = Id;
			}

			final public int getId() {
				return this.Id;
			}

			final public void setIsShow(boolean IsShow) {
				this.IsShow = IsShow;
			}

			final public boolean getIsShow() {
				return this.IsShow;
			}

			final public void setUserId(Optional<Integer> UserId) {
				this.UserId = UserId;
			}

			final public Optional<Integer> getUserId() {
				return this.UserId;
			}

			final public void setHtml(String Html) {
				this.Html = Html;
			}

			final public String getHtml() {
				return this.Html;
			}

			final public void setLikeCount(Optional<Integer> LikeCount) {
				this.LikeCount = LikeCount;
			}

			final public Optional<Integer> getLikeCount() {
				return this.LikeCount;
			}

			final public void setDislikeCount(Optional<Integer> DislikeCount) {
				this.DislikeCount = DislikeCount;
			}

			final public Optional<Integer> getDislikeCount() {
				return this.DislikeCount;
			}

			final public void setIsActive(Optional<Integer> IsActive) {
				this.IsActive = IsActive;
			}

			final public Optional<Integer> getIsActive() {
				return this.IsActive;
			}

			final public void setCreationDate(String CreationDate) {
				this.CreationDate = CreationDate;
			}

			final public String getCreationDate() {
				return this.CreationDate;
			}

			final public void setParentId(Optional<Integer> ParentId) {
				this.ParentId = ParentId;
			}

			final public Optional<Integer> getParentId() {
				return this.ParentId;
			}

			/**
			 * The list setters keep the caller's ArrayList by reference, so later edits to that
			 * list show up in this model.
			 */
			final public void setTimeLineDetails(ArrayList<TimeLineDetailViewModel> TimeLineDetails) {
				this.TimeLineDetails = TimeLineDetails;
			}
			final public ArrayList<TimeLineDetailViewModel> getTimeLineDetails() {
				return this.TimeLineDetails;
			}


			final public void setComments(ArrayList<TimeLineViewModel> Comments) {
				this.Comments = Comments;
			}
			final public ArrayList<TimeLineViewModel> getComments() {
				return this.Comments;
			}

			final public void setUser(UserminiViewModel User) {
				this.User = User;
			}
			final public UserminiViewModel getUser() {
				return this.User;
			}

			private discussionSmallViewModel discussion;
			/**
			 * Unlike every other accessor in this class, the discussion accessors are not final,
			 * so a subclass may override them.
			 */
			public void setdiscussion(discussionSmallViewModel discussion) {
				this.discussion = discussion;
			}
			public discussionSmallViewModel getdiscussion() {
				return this.discussion;
			}

			public TimeLineViewModel() {
			}
		}}
