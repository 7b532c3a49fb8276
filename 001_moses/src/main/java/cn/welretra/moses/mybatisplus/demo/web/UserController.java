package cn.welretra.moses.mybatisplus.demo.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * 	用户表 前端控制器
 * </p>
 */
@Controller
@RequestMapping("/demo/user")
public class UserController {

}
